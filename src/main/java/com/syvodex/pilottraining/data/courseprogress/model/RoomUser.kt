/*
 * Room entity that stores a user profile and token in the user table, one row per email.
 */
package com.syvodex.pilottraining.data.courseprogress.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Email is the primary key, so no two rows can share one. Every column is non-null, and all are
 * strings except the is_dirty Boolean.
 */
@Entity(tableName = "user")
data class RoomUser(
    @PrimaryKey val email: String,
    @ColumnInfo(name = "user_token") val userToken: String,
    @ColumnInfo(name = "is_dirty") val isDirty: Boolean,
    val name: String,
    @ColumnInfo(name = "first_name") val firstName: String,
    @ColumnInfo(name = "last_name") val lastName: String,
    val zip: String,
    val phone: String,
    val address: String,
    val city: String,
    val country: String,
    val state: String,
    val school: String,
)
