/*
 * Wraps the string list stored under JSON key "videosCompleted".
 */
package com.syvodex.pilottraining.data.sync

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideosCompleted(
    val videosCompleted: List<String>
)
