/*
 * Wraps a UserQuizQuestion list, empty or not, as the content state of an Lce.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuizQuestion

private object SmartStudyContent : (List<UserQuizQuestion>) -> Lce<List<UserQuizQuestion>> {
    override fun invoke(it: List<UserQuizQuestion>): Lce<List<UserQuizQuestion>> {
        return Lce.content(it)
    }
}
