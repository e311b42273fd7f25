/*
 * Returns true only when the given Lce<UserCourse> is a Content instance; every other Lce gives
 * false.
 */
package com.syvodex.pilottraining.ui.quiz

import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.Lce
import com.syvodex.pilottraining.data.model.UserCourse

internal object RebuildQuizCourseContentFilter : (Lce<UserCourse>) -> Boolean {
    override fun invoke(it: Lce<UserCourse>): Boolean = it is Content
}
