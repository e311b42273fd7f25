package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserCourseGroup

/**
 * Wraps the [list of UserCourseGroup][UserCourseGroup] into [Content].
 */
internal object UserCourseGroupListToLce : (List<UserCourseGroup>) -> Lce<List<UserCourseGroup>>
  by Lce.Companion::content
