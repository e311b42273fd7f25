/*
 * Holds the interactive lessons exchanged during sync, with a Moshi-generated adapter.
 */
package com.syvodex.pilottraining.data.sync

import com.syvodex.pilottraining.data.model.SyncLesson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncedLesson(
    val syncLesson: List<SyncLesson>
)
