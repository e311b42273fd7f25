/*
 * Room entity for the certificates table, one row per uuid, mapping property names to columns such
 * as class and created.
 */
package com.syvodex.pilottraining.data.courseprogress.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * jpgUrl, pdfUrl and classIdentity may be null; every other column requires a value.
 */
@Entity(tableName = "certificates")
data class RoomCertificate(
    @ColumnInfo(name = "class") val classIdentity: String?,
    @ColumnInfo(name = "created") val createdTime: Long,
    @ColumnInfo(name = "entity_id") val entityId: String,
    @ColumnInfo(name = "jpg_url") val jpgUrl: String?,
    @ColumnInfo(name = "pdf_url") val pdfUrl: String?,
    @ColumnInfo(name = "requested_message") val message: String,
    @ColumnInfo(name = "certificate_type") val certificateType: String,
    @ColumnInfo(name = "course_id") val courseId: String,
    @PrimaryKey val uuid: String
)
