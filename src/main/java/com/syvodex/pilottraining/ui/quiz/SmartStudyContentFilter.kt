/*
 * Returns true only when the given Lce<UserQuizQuestionPair> is a Content instance; every other
 * Lce subtype gives false.
 */
package com.syvodex.pilottraining.ui.quiz

import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.Lce
import com.syvodex.pilottraining.data.model.UserQuizQuestionPair

internal object SmartStudyContentFilter : (Lce<UserQuizQuestionPair>) -> Boolean {
    override fun invoke(it: Lce<UserQuizQuestionPair>): Boolean = it is Content
}
