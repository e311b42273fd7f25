/*
 * Holds one exam attempt's results and timing as read from JSON, with @Json giving each property's
 * wire name.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only _class and completeDate are nullable, so every other member must be present in the JSON for
 * the generated adapter to build an Exam.
 */
@JsonClass(generateAdapter = true)
data class Exam(
    @Json(name = "answered") val answered: Int,
    @Json(name = "_class") val _class: String?,
    @Json(name = "complete_date") val completeDate: Long?,
    @Json(name = "correct") val correct: Int,
    @Json(name = "incorrect") val incorrect: Int,
    @Json(name = "pass") val pass: Boolean,
    @Json(name = "questions") val numberOfQuestions: Int,
    @Json(name = "source") val source: String,
    @Json(name = "start_date") val start_date: Long,
    @Json(name = "uuid") val uuid: String,
)
