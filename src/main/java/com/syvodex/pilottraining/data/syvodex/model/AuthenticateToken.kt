/*
 * Holds one token string; Moshi generates its JSON adapter.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticateToken(
    val token: String
)
