/*
 * Records whether a lesson in a course is complete; default() returns an incomplete entry with
 * empty strings.
 */
package com.syvodex.pilottraining.data.model

data class LessonProgress(val isComplete:Boolean,
                          val courseId:String,
                          val uuid:String
) {
    companion object {
        fun default(): LessonProgress {
            return LessonProgress(false, "","")
        }
    }
}
