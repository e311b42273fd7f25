package com.syvodex.pilottraining.data.courseprogress.model

/**
 * One user's progress on one video within a course, by email.
 */
data class RoomVideo(
    val email: String,
    val videoId: String,
    val duration: Long,
    val isComplete: Boolean,
    val courseId: String,
)
