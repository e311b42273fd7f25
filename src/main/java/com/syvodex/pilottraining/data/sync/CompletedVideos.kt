/*
 * Holds one courseId and videoId pair of strings that Moshi reads from and writes to JSON.
 */
package com.syvodex.pilottraining.data.sync

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompletedVideos(
    val courseId: String,
    val videoId: String,
)
