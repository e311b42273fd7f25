/*
 * Maps a Throwable to an error-state Lce for a UserQuizQuestionPair, wrapping it in a
 * TouchstoneException before passing it on.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuizQuestionPair
import com.syvodex.pilottraining.data.syvodex.TouchstoneException

private object SmartStudyQuizPairError : (Throwable) -> Lce<UserQuizQuestionPair> {
    override fun invoke(it: Throwable): Lce<UserQuizQuestionPair> {
        return Lce.error(TouchstoneException(it))
    }
}
