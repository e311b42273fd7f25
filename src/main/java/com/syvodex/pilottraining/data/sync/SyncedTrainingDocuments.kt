/*
 * Holds the training documents marked read, carried as one field of the sync payload.
 */
package com.syvodex.pilottraining.data.sync

import com.syvodex.pilottraining.data.model.SyncTrainingDocument
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncedTrainingDocuments(
    val syncedDocuments: List<SyncTrainingDocument>
)
