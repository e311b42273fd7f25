/*
 * Holds one claim code with its id and three URLs. Each property maps from the same-named JSON
 * key, and all of them are required.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimCode(
    @Json(name = "code")
    val code: String,
    @Json(name = "qrUrl")
    val qrUrl: String,
    @Json(name = "webFormUrl")
    val webFormUrl: String,
    @Json(name = "webClaimUrl")
    val webClaimUrl: String,
    @Json(name = "id")
    val id: String,
)
