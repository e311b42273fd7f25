/*
 * One category row per quiz: the uuid and quiz_id pair is the key, so a uuid may repeat across
 * quizzes.
 */
package com.syvodex.pilottraining.data.courseprogress.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "quiz_category", primaryKeys = ["uuid", "quiz_id"])
data class RoomQuizCategory(
    val uuid: String,
    @ColumnInfo(name = "quiz_id") val quizId: String,
    val title: String,
)
