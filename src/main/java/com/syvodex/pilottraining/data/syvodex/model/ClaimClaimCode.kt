/*
 * Carries the four optional fields of a claim-code reply, each mapped to a JSON key of the same
 * name.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimClaimCode(
        @Json(name = "success")
        val success: Boolean?,
        @Json(name = "message")
        val message: String?,
        @Json(name = "code")
        val code: String?,
        @Json(name = "secondaryMessage")
        val secondaryMessage: String?
)
