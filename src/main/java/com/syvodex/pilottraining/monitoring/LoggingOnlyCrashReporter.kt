/*
 * Sends every CrashReporter call to Timber instead of a crash service; logException logs at error
 * level with the throwable, and all other calls log at info.
 */
package com.syvodex.pilottraining.monitoring

import timber.log.Timber

class LoggingOnlyCrashReporter : CrashReporter {

    override fun setUserId(userId: String) {
        Timber.i(userId)
    }

    override fun setKeyValue(key: String, value: String) {
        Timber.i("Username: %s UserToken: %s", key, value)
    }

    override fun logMessage(message: String) {
        Timber.i(message)
    }

    override fun logException(message: String, ex: Throwable) {
        Timber.e(ex, message)
    }
}
