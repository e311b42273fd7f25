/*
 * Robolectric tests that open the course screen for the "PRIVATE" course and check what it shows
 * once loading settles, plus one check of the acknowledge retry policy on its own. Each screen
 * test first registers a player service binder with the shadow application, because the screen
 * binds that service during setup. The tests then poll app.idleUntil until the expected text or
 * state appears. tearDown resets RxJavaPlugins so a schedule handler installed by one test doesn't
 * carry into the next, then stops the app.
 */
package com.syvodex.pilottraining.ui.course

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.app.JobScreens.texts
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.ui.exoactivity.ExoPlayerService
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    fun tearDown() {
        // Clears the schedule handler that backBeforeTheCourseHasLoadedLeavesTheScreen installs,
        // so later tests schedule Rx work normally.
        RxJavaPlugins.reset()
        app.stop()
    }

    /**
     * setup() takes the activity through create, start and resume to a visible state before it is
     * returned.
     */
    private fun openCourse(): CourseActivity {
        // the host's part: the player service that the screen binds
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ExoPlayerService::class.java),
            Robolectric.buildService(ExoPlayerService::class.java).create().get().onBind(Intent()))
        // The nine booleans are passed by position; CourseTabJobsTest.start passes the same values
        // except the seventh, which is true there.
        return Robolectric.buildActivity(CourseActivity::class.java, CourseActivity.buildIntent(app, "PRIVATE",
            true, true, true, true, true, true, false, false, false)).setup().get()
    }

    @Test
    fun courseHomeShowsItsTabs() {
        val screen = openCourse()
        var text = ""
        // idleUntil re-runs the lambda until it returns true, and text is reassigned on each pass,
        // so the assertions below read the last rendering rather than a stale one.
        app.idleUntil { text = texts(screen); text.contains("RESOURCES") }
        for (tab in listOf("GROUND SCHOOL", "TEST PREP", "MANEUVERS", "FAA HANDBOOKS", "RESOURCES", "Aerodynamics")) {
            // The whole screen text is the failure message, so a missing tab shows what was
            // actually rendered.
            assertTrue(text, text.contains(tab))
        }
        // a course's ground school shows its video progress, and no quiz score: that card is hidden with its rows
        app.idleUntil { text = texts(screen); text.contains("Video progress") }
        // This runs only after "Video progress" has rendered, so a missing "Score" can't just mean
        // the page is still loading.
        assertFalse(text, text.contains("Score"))
        // the loading bar stands in the container that the binding shows while loading, hidden once loaded
        val loading = screen.findViewById<ViewGroup>(R.id.progress_bar_container)
        // isShown is false when any ancestor is hidden, so this checks that the bar sits inside
        // the container and that the container itself is hidden.
        assertTrue(loading.findViewById<View>(R.id.progress_bar) != null && !loading.isShown)
    }

    @Test
    fun aGroupOfOneVolumeListsItsDocumentsAndLessonsWithItsVideos() {
        val screen = openCourse()
        val viewModel = screen.getViewModel(CourseViewModel::class)
        // course stays null until loading completes, and the !! on the next line would throw
        // before then.
        app.idleUntil { viewModel.course != null }
        // the course's Ground School holds only Aerodynamics, with its videos, a training document and a lesson
        viewModel.course = viewModel.course!!.let { course -> course.copy(volumes = course.volumes.filter { it.uuid == "vol-1" }) }
        // sortVolumes is called directly with the tab title. The items are compared by class
        // simple name as a set, so their order and how many of each kind appear don't matter.
        val items = viewModel.sortVolumes("Ground School")
        assertEquals(setOf("Video", "TrainingDocuments", "InteractiveLesson"), items.map { it.javaClass.simpleName }.toSet())
    }

    @Test
    fun backBeforeTheCourseHasLoadedLeavesTheScreen() {
        // The binder is registered here rather than through openCourse because the schedule
        // handler below must be installed before the activity is built.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ExoPlayerService::class.java),
            Robolectric.buildService(ExoPlayerService::class.java).create().get().onBind(Intent()))
        // background work waits until back has been pressed
        val gate = CountDownLatch(1)
        // Every scheduled Rx task is wrapped. On a thread with no Looper, which is a background
        // scheduler thread, the task blocks on the latch. On the main thread it runs at once. The
        // course therefore can't finish loading before back is pressed.
        RxJavaPlugins.setScheduleHandler { work -> Runnable { if (Looper.myLooper() == null) gate.await(); work.run() } }
        val screen = Robolectric.buildActivity(CourseActivity::class.java, CourseActivity.buildIntent(app, "PRIVATE",
            true, true, true, true, true, true, false, false, false)).setup().get()
        try {
            screen.onBackPressed()
        } finally {
            // Counting down in finally frees the blocked background threads even if onBackPressed
            // throws, so they can't hang the run.
            gate.countDown()
        }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun purchaseAcknowledgeIsRetriedThreeTimesThenFails() {
        val offline = IOException("offline")
        var attempts = 0
        // doOnSubscribe counts each subscription, and retryWhen resubscribes once per retry, so
        // attempts equals one first try plus the number of retries.
        Observable.error<Int>(offline).doOnSubscribe { attempts++ }
            .retryWhen { AttemptAcknowledgeRetry(it) }
            .test().assertError(offline)
        // 4 is one first try plus three retries. assertError(offline) then shows that the same
        // IOException instance reaches the subscriber.
        assertEquals(4, attempts)
    }
}
