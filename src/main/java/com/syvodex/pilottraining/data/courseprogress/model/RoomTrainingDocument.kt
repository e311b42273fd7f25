/*
 * Room entity that holds one training document per trainingDocument row, with its course, reading
 * state and page range.
 */
package com.syvodex.pilottraining.data.courseprogress.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only uuid is unique, so id and course_id may repeat across rows. first_page and last_page carry
 * no range check here.
 */
@Entity(tableName = "trainingDocument")
data class RoomTrainingDocument(
    @PrimaryKey val uuid: String,
    @ColumnInfo(name = "sort_order") val sortOrder: Int,
    val required: Boolean,
    @ColumnInfo(name = "has_been_read") val hasBeenRead: Boolean,
    val id: String,
    @ColumnInfo(name = "course_id") val courseId: String,
    val subtitle: String?,
    val url: String?,
    @ColumnInfo(name = "first_page") val firstPage: Int,
    @ColumnInfo(name = "last_page") val lastPage: Int,
    val title: String?,
    @ColumnInfo(name = "thumbnail_url") val thumbnailUrl: String?,
)
