package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.CourseGroup

/**
 * Wraps the [list of CourseGroup][CourseGroup] into [Content].
 */
internal object CourseGroupListToLce : (List<CourseGroup>) -> Lce<List<CourseGroup>> by Lce.Companion::content
