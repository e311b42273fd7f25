package com.syvodex.pilottraining.data.courseprogress.model

/**
 * An omitted id becomes 0. Because equals includes id, entries with different ids are unequal.
 */
data class RoomPermission(
    val id: Int = 0,
    val email: String,
    val permission: String
)
