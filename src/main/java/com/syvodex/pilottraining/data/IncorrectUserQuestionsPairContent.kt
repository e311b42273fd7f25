/*
 * A function value that wraps the given UserQuizQuestionPair, exactly as passed in, in Lce's
 * content state.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuizQuestionPair

object IncorrectUserQuestionsPairContent : (UserQuizQuestionPair) -> Lce<UserQuizQuestionPair> {
    override fun invoke(userQuizQuestionPair: UserQuizQuestionPair): Lce<UserQuizQuestionPair> {
        return Lce.content(userQuizQuestionPair)
    }
}
