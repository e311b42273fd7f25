/*
 * Holds the documentsRead list of strings that Moshi reads from and writes to JSON.
 */
package com.syvodex.pilottraining.data.sync

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentsCompleted(
    val documentsRead: List<String>,
)
