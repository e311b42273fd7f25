package com.syvodex.pilottraining.data.courseprogress.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The answer given to one question of one quiz. bookmarked is null when it was never set.
 */
@Entity(tableName = "quiz_question", primaryKeys = ["uuid", "quiz_id"])
data class RoomQuizQuestion(
    val uuid: String,
    @ColumnInfo(name = "quiz_id") val quizId: String,
    @ColumnInfo(name = "selected_answer") val selectedAnswerId: String?,
    @ColumnInfo(name = "correct_answer") val correctAnswer: Boolean,
    val bookmarked: Boolean?,
    @ColumnInfo(name = "is_checkride") val isCheckride: Boolean,
)
