/*
 * Turns a Throwable into an error-state Lce for a UserQuiz, first wrapping it in a
 * TouchstoneException.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.syvodex.TouchstoneException

private object SavedQuizError : (Throwable) -> Lce<UserQuiz> {
    override fun invoke(it: Throwable): Lce<UserQuiz> {
        return Lce.error(TouchstoneException(it))
    }
}
