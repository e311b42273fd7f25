/*
 * A function value that wraps the given list of user quiz questions, unchanged, in Lce's content
 * state.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuizQuestion

object SavedCorrectQuizContent : (List<UserQuizQuestion>) -> Lce<List<UserQuizQuestion>> {
    override fun invoke(list: List<UserQuizQuestion>): Lce<List<UserQuizQuestion>> {
        return Lce.content(list)
    }
}
