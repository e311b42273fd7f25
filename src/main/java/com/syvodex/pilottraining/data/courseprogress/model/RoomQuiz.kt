package com.syvodex.pilottraining.data.courseprogress.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One quiz taken by a user. mode holds the QuizMode name; end_time stays null while the quiz is open.
 */
@Entity(tableName = "quiz")
data class RoomQuiz(
    @PrimaryKey val uuid: String,
    val email: String,
    @ColumnInfo(name = "in_progress") val isInProgress: Boolean,
    val mode: String,
    @ColumnInfo(name = "course_webapp_id") val courseWebAppId: String,
    @ColumnInfo(name = "begin_time") val beginTime: Long,
    @ColumnInfo(name = "end_time") val endTime: Long?,
    @ColumnInfo(name = "time_elapsed_ms") val timeElapsedMs: Long?,
    @ColumnInfo(name = "source_label") val sourceLabel: String?,
    @ColumnInfo(name = "total_questions") val totalQuestions: Int?,
    @ColumnInfo(name = "total_answered") val totalAnswered: Int?,
    @ColumnInfo(name = "total_correct") val totalCorrect: Int?,
    @ColumnInfo(name = "session_type") val sessionType: String,
    @ColumnInfo(name = "is_deleted") val isDeleted: Boolean = false,
)
