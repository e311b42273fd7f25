/*
 * Wraps a list of video UUID strings for Moshi under one JSON key.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseVideoProgress(
    @Json(name = "")
    val videoUUID: List<String>
)
