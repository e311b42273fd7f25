/*
 * Takes the analytics and crash reporter objects that the app's modules provide, then drives one
 * call on each. It reads the results back from the Firebase SDK singletons: the recorded event and
 * its parameters, then the last logged message and exception.
 */
package com.syvodex.pilottraining.monitoring

import android.os.Build
import com.google.firebase.analytics.FirebaseAnalytics as FirebaseSdkAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.syvodex.pilottraining.modules.AnalyticsModule
import com.syvodex.pilottraining.modules.CrashReporterModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Analytics events and crash reports as the app's modules provide them, read back from the Firebase stand-ins. */
@RunWith(RobolectricTestRunner::class)
class MonitoringTest {

    @Test
    fun eventsCarryTheDeviceAndReportsTheirMessage() {
        // The event list is shared by the singleton, so it is cleared to let single() see only
        // this event.
        val events = FirebaseSdkAnalytics.instance.events.apply { clear() }
        // videoCC true is recorded as "on".
        AnalyticsModule().provideAnalytics().playVideo("v-1", "Stalls", videoCC = true)
        val (name, params) = events.single()
        assertEquals("play_video", name)
        assertEquals(listOf("v-1", "Stalls", "on", "MOBILE", Build.MODEL),
            listOf("video_id", "video_name", "video_cc", "device_type", "device_model").map { params.getString(it) })

        val crashlytics = FirebaseCrashlytics.getInstance()
        val error = IllegalStateException("boom")
        CrashReporterModule().provideCrashReporter().logException("Error retrieving course groups", error)
        // The message and the exception are checked on the last entries, so earlier reports don't
        // matter.
        assertEquals("Error retrieving course groups", crashlytics.logs.last())
        assertEquals(error, crashlytics.exceptions.last())
    }
}
