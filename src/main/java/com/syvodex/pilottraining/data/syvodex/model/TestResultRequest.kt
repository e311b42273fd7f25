/*
 * Holds one test result in JSON form for Moshi, with each property bound to its JSON key by @Json.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null properties must be present when parsed, while nullable ones may be absent or null; both
 * time-in-millis fields are typed String, not numbers.
 */
@JsonClass(generateAdapter = true)
data class TestResultRequest(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "beginTime") val beginTime: String,
    @Json(name = "endTime") val endTime: String?,
    @Json(name = "testType") val testType: String,
    @Json(name = "courseType") val courseType: String?,
    @Json(name = "correct") val correct: Int?,
    @Json(name = "totalQuestions") val totalQuestions: Int,
    @Json(name = "totalTimeMillis") val totalTimeMillis: String?,
    @Json(name = "answered") val answered: Int,
    @Json(name = "sessionType") val sessionType: String,
    @Json(name = "questions") val quizProgressQuestions: List<QuizProgressQuestion>?,
    @Json(name = "remainingTimeMillis") val remainingTimeMillis: String?,
)
