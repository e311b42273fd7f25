/*
 * Turns any error into a course Lce error, wrapped in TouchstoneException.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.syvodex.TouchstoneException

object ThrowableToCourseLceError : (Throwable) -> Lce<UserCourse> by {
  Lce.Companion.error(TouchstoneException(it))
}
