package com.syvodex.pilottraining.data.courseprogress.model

/**
 * The status flags are stored as given. Nothing here derives them from beginDate or endDate.
 */
data class RoomLicense(
    val courseType: String,
    val beginDate: Long,
    val endDate: Long,
    val courseStatus: String,
    val isLicenseActive: Boolean,
    val isLicenseExpired: Boolean,
    val isPaused: Boolean,
    val isRecent: Boolean,
    val isWrittenExamEligible: Boolean,
    val isWrittenExamRequested: Boolean,
    val productId: String,
    val uuid: String,
)
