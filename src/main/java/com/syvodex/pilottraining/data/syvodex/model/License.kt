/*
 * Holds one course license read from JSON, with the Json annotations mapping Kotlin property names
 * to different JSON keys, for example webAppId to courseType and examsTaken to exams.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property except uuid is non-null, so LicenseJsonAdapter rejects JSON in which any other
 * key is absent or null.
 */
@JsonClass(generateAdapter = true)
data class License(
    @Json(name = "webAppId")
    val courseType: String,
    @Json(name = "beginDate")
    val beginTime: Long,
    @Json(name = "endDate")
    val endTime: Long,
    @Json(name = "courseStatus")
    val courseStatus: String,
    @Json(name = "activeLicense")
    val isLicenseActive: Boolean,
    @Json(name = "expiredLicense")
    val isLicenseExpired: Boolean,
    @Json(name = "paused")
    val isPaused: Boolean,
    @Json(name = "recentLicense")
    val isRecentLicense: Boolean,
    @Json(name = "writtenExamEligible")
    val isWrittenExamEligible: Boolean,
    @Json(name = "writtenExamRequested")
    val isWrittenExamRequested: Boolean,
    @Json(name = "productId")
    val productId: String,
    @Json(name = "uuid")
    val uuid: String?,
    @Json(name = "examsTaken")
    val exams: List<Exam>
)
