/*
 * Holds a claim-code status reply. Every field is nullable, so each JSON key may be absent or
 * null.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimCodeStatus(

    @Json(name = "success")
    val success: Boolean?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "token")
    val token: String?
)
