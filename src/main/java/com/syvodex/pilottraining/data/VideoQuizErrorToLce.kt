/*
 * Turns a video quiz failure into an Lce error state, wrapping the throwable in
 * TouchstoneException.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.syvodex.TouchstoneException

internal object VideoQuizErrorToLce : (Throwable) -> Lce<UserQuiz> by { Lce.error(TouchstoneException(it)) }
