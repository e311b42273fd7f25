/*
 * Holds the two top-level handbook trees, keyed in JSON by "/title-14" and "/title-49".
 */
package com.syvodex.pilottraining.data.structuredhandbook.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StructuredHandbook(
    @Json(name = "/title-14") val book1: StructuredHandbookNode,
    @Json(name = "/title-49") val book2: StructuredHandbookNode
)
