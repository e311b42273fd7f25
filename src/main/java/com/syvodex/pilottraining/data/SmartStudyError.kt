/*
 * Turns a Throwable into an error-state Lce for a UserQuizQuestion list, first wrapping it in a
 * TouchstoneException.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.data.syvodex.TouchstoneException

private object SmartStudyError : (Throwable) -> Lce<List<UserQuizQuestion>> {
    override fun invoke(it: Throwable): Lce<List<UserQuizQuestion>> {
        return Lce.error(TouchstoneException(it))
    }
}
