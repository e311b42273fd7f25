/*
 * Holds one course's resource settings as Moshi maps them from JSON, with each property tied to
 * its JSON key, so the key resources fills the property resource.
 */
package com.syvodex.pilottraining.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseResource(
  @Json(name = "webAppId") val webAppId: String,
  @Json(name = "purchaseUrl") val purchaseUrl: String,
  @Json(name = "resources") val resource: Resource,
  @Json(name = "helpGuide") val helpGuide: String,
  @Json(name = "handbooks") val handbooks: Handbook,
  @Json(name = "previewableRange") val previewableRange: Int
)
