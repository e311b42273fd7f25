/*
 * Holds one question's saved quiz state. Its number, id and marked flag are required, while the
 * answer id and class may be null.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizProgressQuestion(
    @Json(name = "answer_uuid") val answerUUID: String?,
    @Json(name = "class") val _class: String?,
    @Json(name = "marked") val marked: Boolean,
    @Json(name = "question_number") val questionNumber: Int,
    @Json(name = "question_uuid") val questionUUID: String
)
