/*
 * Holds the details sent with a certificate request, and Moshi generates its adapter from the Json
 * names. Three properties use different keys: courseType is written as appId, deviceId as
 * deviceType and appId as webAppId. deviceId defaults to android.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertificateRequest(
    @Json(name = "name") val name: String,
    @Json(name = "email") val email: String,
    @Json(name = "zip") val zip: String,
    @Json(name = "phone") val phone: String,
    @Json(name = "address") val address: String,
    @Json(name = "city") val city: String,
    @Json(name = "country") val country: String,
    @Json(name = "state") val state: String,
    @Json(name = "appId") val courseType: String?,
    @Json(name = "certificationType") val certificationType: String,
    @Json(name = "deviceType") val deviceId: String = "android",
    @Json(name = "webAppId") val appId: String
)
