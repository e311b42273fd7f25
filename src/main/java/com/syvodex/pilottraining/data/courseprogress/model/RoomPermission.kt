/*
 * Permission rows pairing an email with a permission text; leaving id at 0 lets Room generate it.
 */
package com.syvodex.pilottraining.data.courseprogress.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "permission")
data class RoomPermission(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val email: String,
    val permission: String
)
