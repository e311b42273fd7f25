package com.syvodex.pilottraining.data.courseprogress.model

/**
 * Score and timing fields may be null; isDeleted defaults to false when omitted.
 */
data class RoomTestResultRequest(
    val uuid: String,
    val beginTime: String?,
    val endTime: String?,
    val testType: String,
    val courseType: String,
    val correct: Int?,
    val totalQuestions: Int?,
    val totalTimeMillis: Long?,
    val answered: Int?,
    val sessionType: String,
    val isDeleted: Boolean = false,
)
