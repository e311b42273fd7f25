package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserCourse

/**
 * Wraps the [UserCourse] into [Content].
 */
internal object CourseByIdToLce : (UserCourse) -> Lce<UserCourse> by Lce.Companion::content
