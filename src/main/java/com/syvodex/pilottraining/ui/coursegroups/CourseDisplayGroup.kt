/*
 * Pairs a display name with the list of course groups it holds.
 */
package com.syvodex.pilottraining.ui.coursegroups

import com.syvodex.pilottraining.data.model.UserCourseGroup

data class CourseDisplayGroup(
    val name: String,
    val courses: List<UserCourseGroup>
)
