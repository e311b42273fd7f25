package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonClass

/**
 * The body of the register call. Moshi writes it through RegistrationJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class Registration(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String
)
