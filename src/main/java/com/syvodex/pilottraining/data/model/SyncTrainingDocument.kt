/*
 * Carries a training document id with its course id; Moshi code generation builds its JSON
 * adapter.
 */
package com.syvodex.pilottraining.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncTrainingDocument(
  val id: String,
  val courseId: String
)
