// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics): log lines,
// recorded exceptions, the user id and custom keys are kept in memory and sent nowhere.
package com.google.firebase.crashlytics

import java.util.Collections

class FirebaseCrashlytics private constructor() {

    val logs: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val exceptions: MutableList<Throwable> = Collections.synchronizedList(mutableListOf())
    val customKeys: MutableMap<String, String> = Collections.synchronizedMap(mutableMapOf())
    @Volatile var recordedUserId: String? = null
        private set

    fun log(message: String) {
        logs.add(message)
    }

    fun recordException(throwable: Throwable) {
        exceptions.add(throwable)
    }

    fun setUserId(identifier: String) {
        recordedUserId = identifier
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
