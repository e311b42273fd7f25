package com.syvodex.pilottraining.data.model

/**
 * Equality compares both ids, so the same id under another courseId differs.
 */
data class SyncTrainingDocument(
  val id: String,
  val courseId: String
)
