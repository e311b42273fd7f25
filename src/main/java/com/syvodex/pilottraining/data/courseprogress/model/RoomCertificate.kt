package com.syvodex.pilottraining.data.courseprogress.model

/**
 * Only classIdentity, jpgUrl and pdfUrl may be null. Every other field is required.
 */
data class RoomCertificate(
    val classIdentity: String?,
    val createdTime: Long,
    val entityId: String,
    val jpgUrl: String?,
    val pdfUrl: String?,
    val message: String,
    val certificateType: String,
    val courseId: String,
    val uuid: String
)
