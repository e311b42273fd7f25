/*
 * Describes one test attempt exchanged as JSON, with a required id, type and start time and
 * optional results.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The courseType property is stored under the JSON key webAppId, and isDeleted falls back to false
 * when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class Test(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "webAppId") val courseType: String?,
    @Json(name = "testType") val testType: String,
    @Json(name = "beginTime") val beginTime: Long,
    @Json(name = "endTime") val endTime: Long?,
    @Json(name = "answered") val answered: Int?,
    @Json(name = "correct") val correct: Int?,
    @Json(name = "totalQuestions") val totalQuestions: Int?,
    @Json(name = "sessionType") val sessionType: String?,
    @Json(name = "isDeleted") val isDeleted: Boolean = false,
) {
}
