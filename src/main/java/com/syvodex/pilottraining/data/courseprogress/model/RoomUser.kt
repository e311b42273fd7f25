package com.syvodex.pilottraining.data.courseprogress.model

/**
 * Every field is non-null, and the generated toString prints each one, including userToken.
 */
data class RoomUser(
    val email: String,
    val userToken: String,
    val isDirty: Boolean,
    val name: String,
    val firstName: String,
    val lastName: String,
    val zip: String,
    val phone: String,
    val address: String,
    val city: String,
    val country: String,
    val state: String,
    val school: String,
)
