/*
 * A function value that turns any Throwable into Lce's error state for a question list, wrapping
 * it in TouchstoneException.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.data.syvodex.TouchstoneException

object MarkedQuestionsError : (Throwable) -> Lce<List<UserQuizQuestion>> {
    override fun invoke(throwable: Throwable): Lce<List<UserQuizQuestion>> {
        return Lce.error(TouchstoneException(throwable))
    }
}
