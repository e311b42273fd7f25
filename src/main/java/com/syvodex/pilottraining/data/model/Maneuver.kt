/*
 * Holds one maneuver's title, text content, order value and video details; unlike its neighbours
 * it is not Parcelable.
 */
package com.syvodex.pilottraining.data.model

data class Maneuver(
    val uuid: String,
    val title: String,
    val displayOrder: Long,
    val content: String,
    val videoDetail: VideoDetail
)
