/*
 * Small helpers for dp-to-pixel conversion, enum lookup with a fallback, and a check for usable
 * Google Play services.
 */
package com.syvodex.pilottraining.util

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.NoSuchElementException

/**
 * The result is truncated, so 15 dp at density 1.5 gives 22 px.
 */
fun Int.dpToPx(displayMetrics: DisplayMetrics) = (this * displayMetrics.density).toInt()

inline fun <reified T: Enum<T>> valueOfWithDefault( name: String,  defaultValue: T): T =
    try {
        // first throws NoSuchElementException when nothing matches, which yields defaultValue;
        // matching is case-sensitive.
        enumValues<T>().first { it.name == name }
    } catch (e: NoSuchElementException) {
        defaultValue
    }

fun CastContext.googlePlayServices(context: Context): Boolean {
    return !Build.MODEL.contains("AFT") &&
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
