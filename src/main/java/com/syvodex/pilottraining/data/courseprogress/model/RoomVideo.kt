/*
 * Room table row holding, per email and video id, a video's duration, completion flag and course
 * id.
 */
package com.syvodex.pilottraining.data.courseprogress.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows one row per email and video pair, so a video can have rows for several
 * emails.
 */
@Entity(tableName = "video", primaryKeys = ["email", "video_id"])
data class RoomVideo(
    val email: String,
    @ColumnInfo(name = "video_id") val videoId: String,
    val duration: Long,
    @ColumnInfo(name = "is_complete") val isComplete: Boolean,
    @ColumnInfo(name = "course_id") val courseId: String,
)
