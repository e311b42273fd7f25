package com.syvodex.pilottraining.data.courseprogress.model

/**
 * The same contentId with a different bookmarkSource counts as a different value.
 */
data class RoomBookmarkedContent(
    val contentId: Int,
    val bookmarkSource: String
)
