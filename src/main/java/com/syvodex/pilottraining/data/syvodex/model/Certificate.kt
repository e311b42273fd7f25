package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Student certificate */
@JsonClass(generateAdapter = true)
data class Certificate(
    /** Student certificate class identifier */
    @Json(name = "class") val classIdentity: String?,
    /** Time the certificate was created */
    @Json(name = "created") val createdTime: Long,
    /** Student certificate entity id */
    @Json(name = "entityId") val entityId: String,
    /** Student certificate JPEG URL */
    @Json(name = "jpgUrl") val jpgUrl: String?,
    /** Student certificate PDF document URL */
    @Json(name = "pdfUrl") val pdfUrl: String?,
    /** Student certificate message */
    @Json(name = "requestedMessage") val message: String,
    /** Student certificate uuid */
    @Json(name = "uuid") val uuid: String
)
