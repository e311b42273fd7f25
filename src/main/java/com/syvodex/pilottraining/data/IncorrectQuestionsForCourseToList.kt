/*
 * Copies the question list, so later changes to the source list never show in the result.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.Question

object IncorrectQuestionsForCourseToList : (List<Question>) -> List<Question> {
    override fun invoke(list: List<Question>): List<Question> {
        return list.toList()
    }
}
