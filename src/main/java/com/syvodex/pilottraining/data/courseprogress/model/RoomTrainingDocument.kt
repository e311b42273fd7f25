package com.syvodex.pilottraining.data.courseprogress.model

/**
 * Only subtitle, url, title and thumbnailUrl may be null; every other field is required.
 */
data class RoomTrainingDocument(
    val uuid: String,
    val sortOrder: Int,
    val required: Boolean,
    val hasBeenRead: Boolean,
    val id: String,
    val courseId: String,
    val subtitle: String?,
    val url: String?,
    val firstPage: Int,
    val lastPage: Int,
    val title: String?,
    val thumbnailUrl: String?,
)
