/*
 * Room entity that maps one test result to a row of test_result_request, keyed by the uuid string.
 */
package com.syvodex.pilottraining.data.courseprogress.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "test_result_request")
data class RoomTestResultRequest(
    @PrimaryKey val uuid: String,
    @ColumnInfo(name = "begin_time") val beginTime: String?,
    @ColumnInfo(name = "end_time") val endTime: String?,
    @ColumnInfo(name = "test_type") val testType: String,
    @ColumnInfo(name = "course_type") val courseType: String,
    val correct: Int?,
    @ColumnInfo(name = "total_questions") val totalQuestions: Int?,
    @ColumnInfo(name = "total_time_millis") val totalTimeMillis: Long?,
    val answered: Int?,
    val sessionType: String,
    @ColumnInfo(name = "is_deleted") val isDeleted: Boolean = false,
)
