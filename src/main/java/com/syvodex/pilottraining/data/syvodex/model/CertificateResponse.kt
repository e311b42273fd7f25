/*
 * Holds the server's reply to a certificate request, and Moshi's generated adapter maps each key
 * named in @Json to its property. Every field except success may be null or absent, so a reply
 * without success fails to parse.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertificateResponse(
    @Json(name = "class") val classIdentity: String?,
    @Json(name = "code") val code: String?,
    @Json(name = "entityCreateDate") val entityCreateDate: Long?,
    @Json(name = "entityId") val entityId: Int?,
    @Json(name = "jpgUrl") val jpgUrl: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "messageBody") val messageBody: String?,
    @Json(name = "pdfUrl") val pdfUrl: String?,
    @Json(name = "secondaryMessage") val secondaryMessage: String?,
    @Json(name = "success") val success: Boolean,
    @Json(name = "uuid") val uuid: String?
)
