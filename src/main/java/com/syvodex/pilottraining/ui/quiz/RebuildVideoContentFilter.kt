/*
 * Returns true only when the given Lce<UserQuiz> is a Content instance; every other Lce gives
 * false.
 */
package com.syvodex.pilottraining.ui.quiz

import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.Lce
import com.syvodex.pilottraining.data.model.UserQuiz

internal object RebuildVideoContentFilter : (Lce<UserQuiz>) -> Boolean {
    override fun invoke(it: Lce<UserQuiz>): Boolean = it is Content
}
