/*
 * Holds a video's metadata. Only name and runtimeMillis must be given; the other strings default
 * to empty and threeSixty defaults to false.
 */
package com.syvodex.pilottraining.data.model

data class VideoDetail(

    val name: String,
    val url: String = "",
    val downloadUrl: String = "",
    val thumbnailUrl: String = "",
    val runtime: String = "",
    val runtimeMillis: Long,
    val sectionId: String = "",
    val synopsis: String = "",
    val transcript: String = "",
    val threeSixty: Boolean = false

)
