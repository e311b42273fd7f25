/*
 * A function value that maps any Throwable to Lce's error state for a question pair, wrapping it
 * in a TouchstoneException first.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuizQuestionPair
import com.syvodex.pilottraining.data.syvodex.TouchstoneException

object MarkedQuizQuestionsPairError : (Throwable) -> Lce<UserQuizQuestionPair> {
    override fun invoke(throwable: Throwable): Lce<UserQuizQuestionPair> {
        return Lce.error(TouchstoneException(throwable))
    }
}
