package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserCourseGroup

/**
 * Wraps the [UserCourseGroup] into [Content].
 */
internal object CourseGroupAndCourseToLce : (UserCourseGroup) -> Lce<UserCourseGroup>
  by Lce.Companion::content
