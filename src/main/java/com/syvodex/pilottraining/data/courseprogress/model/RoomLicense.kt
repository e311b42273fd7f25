/*
 * Room entity for the license table: one row per uuid holding a course's begin and end values,
 * status text and several boolean flags, each stored as its own column.
 */
package com.syvodex.pilottraining.data.courseprogress.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * courseType has no ColumnInfo, so its column takes the property name itself rather than a
 * snake_case name.
 */
@Entity(tableName = "license")
data class RoomLicense(
    val courseType: String,
    @ColumnInfo(name = "begin_date") val beginDate: Long,
    @ColumnInfo(name = "end_date") val endDate: Long,
    @ColumnInfo(name = "course_status") val courseStatus: String,
    @ColumnInfo(name = "is_active_license") val isLicenseActive: Boolean,
    @ColumnInfo(name = "is_expired_license") val isLicenseExpired: Boolean,
    @ColumnInfo(name = "is_paused") val isPaused: Boolean,
    @ColumnInfo(name = "is_recent") val isRecent: Boolean,
    @ColumnInfo(name = "is_written_exam_eligible") val isWrittenExamEligible: Boolean,
    @ColumnInfo(name = "is_written_exam_requested") val isWrittenExamRequested: Boolean,
    @ColumnInfo(name = "product_id") val productId: String,
    @PrimaryKey val uuid: String,
)
