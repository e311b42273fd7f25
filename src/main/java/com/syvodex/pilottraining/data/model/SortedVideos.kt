/*
 * Wraps one Video with its uuid, a required flag and a sortOrder value.
 */
package com.syvodex.pilottraining.data.model

data class SortedVideos(
  val uuid: String,
  val required: Boolean,
  val sortOrder: Long,
  val videos: Video
)
