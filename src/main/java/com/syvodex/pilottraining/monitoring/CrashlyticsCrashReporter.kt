/*
 * Forwards crash-reporting calls to Firebase Crashlytics and holds no state of its own.
 */
package com.syvodex.pilottraining.monitoring

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsCrashReporter : CrashReporter {

    override fun logMessage(message: String) {
        crashlytics.log(message)
    }

    /**
     * Logs the message before recording the exception.
     */
    override fun logException(message: String, ex: Throwable) {
        crashlytics.log(message)
        crashlytics.recordException(ex)
    }

    override fun setUserId(userId: String) {
        crashlytics.setUserId(userId)
    }

    override fun setKeyValue(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

    /**
     * Fetched through getInstance on each access, not stored.
     */
    private val crashlytics
        get() = FirebaseCrashlytics.getInstance()
}
