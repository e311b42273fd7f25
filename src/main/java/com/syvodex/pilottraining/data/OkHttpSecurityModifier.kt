/*
 * Hook that adjusts an OkHttp client builder before the client is built.
 */
package com.syvodex.pilottraining.data

import okhttp3.OkHttpClient

interface OkHttpSecurityModifier {

    fun apply(builder: OkHttpClient.Builder)
}
