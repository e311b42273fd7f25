package com.syvodex.pilottraining.app

import android.content.Context

/**
 * Settings of the build variant. The backend's base URL is a setting that points at this machine:
 * the system property "syvodex.baseUrl", else the stand-in server's default address on localhost.
 */
open class VariantSettings(context: Context) {

    open val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: "http://localhost:8080/"

    companion object {
        const val BASE_URL_PROPERTY = "syvodex.baseUrl"
    }
}
