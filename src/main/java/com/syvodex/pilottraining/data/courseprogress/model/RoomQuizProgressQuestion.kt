package com.syvodex.pilottraining.data.courseprogress.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One answer of a quiz progress row (test_result_request), keyed by the question and that row.
 */
@Entity(tableName = "quiz_progress_question", primaryKeys = ["uuid", "quiz_id"])
data class RoomQuizProgressQuestion(
    val uuid: String,
    @ColumnInfo(name = "answer_id") val answerId: String?,
    @ColumnInfo(name = "class") val _class: String,
    val marked: Boolean,
    @ColumnInfo(name = "question_number") val questionNumber: Int?,
    @ColumnInfo(name = "question_uuid") val questionUuid: String?,
    @ColumnInfo(name = "quiz_id") val quizId: String,
)
