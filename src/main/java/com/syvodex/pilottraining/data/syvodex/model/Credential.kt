/*
 * Username and password pair, serialised by a generated Moshi adapter.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Credential(
    val username: String,
    val password: String
)
