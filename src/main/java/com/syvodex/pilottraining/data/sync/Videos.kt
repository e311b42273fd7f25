/*
 * Wraps the CompletedVideos list stored under JSON key "videosCompleted".
 */
package com.syvodex.pilottraining.data.sync

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Videos(
    val videosCompleted: List<CompletedVideos>
)
