/*
 * Turns any error into a quiz Lce error, wrapped in TouchstoneException.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.syvodex.TouchstoneException

object ThrowableToQuizLceError : (Throwable) -> Lce<UserQuiz> by {
  Lce.Companion.error(TouchstoneException(it))
}
