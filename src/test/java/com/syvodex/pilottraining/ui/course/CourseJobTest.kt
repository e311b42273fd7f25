package com.syvodex.pilottraining.ui.course

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.ui.exoactivity.ExoPlayerService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J7: the course home of a catalog course shows its tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class CourseJobTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()

    @After
    fun tearDown() = app.stop()

    @Test
    fun courseHomeShowsItsTabs() {
        // the host's part: the player service that the screen binds
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ExoPlayerService::class.java),
            Robolectric.buildService(ExoPlayerService::class.java).create().get().onBind(Intent()))
        val screen = Robolectric.buildActivity(CourseActivity::class.java, CourseActivity.buildIntent(app, "PRIVATE",
            true, true, true, true, true, true, false, false, false)).setup().get()
        var text = ""
        app.idleUntil { text = texts(screen); text.contains("RESOURCES") }
        for (tab in listOf("GROUND SCHOOL", "TEST PREP", "MANEUVERS", "FAA HANDBOOKS", "RESOURCES", "Aerodynamics")) {
            assertTrue(text, text.contains(tab))
        }
    }

    private fun texts(activity: Activity): String {
        val out = mutableListOf<String>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        return out.joinToString("\n")
    }
}
