/*
 * Room row of sortedLesson giving a lesson's order, required and completed flags; uuid alone is
 * the key, so each lesson id holds one course_id.
 */
package com.syvodex.pilottraining.data.courseprogress.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sortedLesson")
data class RoomSortedLesson(
    @PrimaryKey val uuid: String,
    @ColumnInfo(name = "sort_order") val sortOrder: Int,
    val required: Boolean,
    @ColumnInfo(name = "is_completed") val isCompleted: Boolean,
    @ColumnInfo(name = "course_id") val courseId: String,
)
