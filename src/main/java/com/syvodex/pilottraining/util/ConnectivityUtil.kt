/*
 * Reports whether the device's active network is connected, using the deprecated NetworkInfo API.
 */
package com.syvodex.pilottraining.util

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityUtil {

    /**
     * Whether the active network is connected.
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, which the comparison turns into false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
