/*
 * Groups a named list of courses with an editable description and an optional thumbnail.
 */
package com.syvodex.pilottraining.data.model

data class CourseGroup(
  val name: String,
  var groupDescription: String,
  val thumbnailUrl: String?,
  val courses: List<Course>
)
