package com.syvodex.pilottraining.monitoring

/**
 * Crash diagnostics sink. Implementations either forward to Crashlytics or write to Timber.
 */
interface CrashReporter {

    /**
     * Log general message
     */
    fun logMessage(message: String)

    /**
     * Log exception
     */
    fun logException(message: String, ex: Throwable)

    /**
     * Set User ID
     */
    fun setUserId(userId: String)

    /**
     * Set key -> value pair
     */
    fun setKeyValue(
        key: String,
        value: String
    )
}
