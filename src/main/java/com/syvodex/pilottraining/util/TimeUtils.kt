package com.syvodex.pilottraining.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Converts between epoch milliseconds and the API's ISO 8601 UTC time stamps.
 */
object TimeUtils {
    private const val ISO_8601_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private const val ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    private fun utcFormat(pattern: String) =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun millisecondsToISO8601(milliseconds: String): String =
        utcFormat(ISO_8601_MILLIS).format(Date(milliseconds.toLong()))

    /**
     * Reads a time stamp as the API sends it, with or without milliseconds.
     */
    fun millisFromApi(time: String): Long =
        try {
            utcFormat(ISO_8601_MILLIS).parse(time)!!.time
        } catch (e: ParseException) {
            utcFormat(ISO_8601).parse(time)!!.time
        }
}
