/*
 * Wraps the list of course resources found under the JSON key courses.
 */
package com.syvodex.pilottraining.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseResources(
  @Json(name = "courses") val courses: List<CourseResource>
)
