// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): logged events are
// recorded in memory, in order, and sent nowhere.
package com.google.firebase.analytics

import android.os.Bundle
import java.util.Collections

class FirebaseAnalytics private constructor() {

    val events: MutableList<Pair<String, Bundle>> = Collections.synchronizedList(mutableListOf())

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to (params ?: Bundle()))
    }

    companion object {
        val instance = FirebaseAnalytics()
    }
}
