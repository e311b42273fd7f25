/*
 * Holds a user record exchanged as JSON, where email is required and the name and school fields
 * may be null.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyvodexUser(
    @Json(name = "email") val email: String,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "school") val school: String?,
)
