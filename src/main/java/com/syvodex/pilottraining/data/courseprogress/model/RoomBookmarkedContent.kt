/*
 * Bookmark table keyed by contentId plus bookmarkSource, so an id repeats only across sources.
 */
package com.syvodex.pilottraining.data.courseprogress.model

import androidx.room.Entity

@Entity(tableName = "bookmarkedContent", primaryKeys = ["contentId", "bookmarkSource"])
data class RoomBookmarkedContent(
    val contentId: Int,
    val bookmarkSource: String
)
