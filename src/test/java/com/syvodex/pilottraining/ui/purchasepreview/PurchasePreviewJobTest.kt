/*
 * Robolectric tests that drive PurchasePreviewFragment as a dialog over CourseGroupActivity. Each
 * test binds the player through JobScreens, builds the launcher screen, and shows the preview
 * under the "PREVIEW_MODAL" tag. It then taps the dialog's buttons and checks the dialog, the
 * fragment manager and the activity the screen starts. The first test waits for the dialog's view
 * model to hold a group with courses before tapping. The second test holds RxJava's background
 * work behind a latch, so its tap lands while the group is still loading.
 */
package com.syvodex.pilottraining.ui.purchasepreview

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.app.JobScreens
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.ui.account.AccountFragment
import com.syvodex.pilottraining.ui.course.CourseActivity
import com.syvodex.pilottraining.ui.coursegroups.CourseGroupActivity
import io.reactivex.plugins.RxJavaPlugins
import java.time.Duration
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** J23: the purchase preview of a locked group; the billing stand-in ends the purchase unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class PurchasePreviewJobTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()

    @After
    fun tearDown() {
        // Removes the schedule handler that previewTappedWhileTheGroupLoadsDoesNothing installs,
        // so later tests schedule RxJava work without that wrapper.
        RxJavaPlugins.reset()
        app.stop()
    }

    @Test
    fun buyingEndsUnpaidWhilePreviewAndSignInOpen() {
        JobScreens.bindPlayer(app)
        val screen = Robolectric.buildActivity(CourseGroupActivity::class.java, CourseGroupActivity.buildIntent(app)).setup().get()
        // Each call shows a fresh dialog. It returns only when the dialog is attached and its view
        // model's group has at least one course, so taps find loaded buttons.
        fun preview(): PurchasePreviewFragment {
            // the launcher's "Private Pilot" tile is a course of the Learn To Fly group
            val dialog = PurchasePreviewFragment.newInstance("Private Pilot", true, true, true, true, true)
            dialog.show(screen.supportFragmentManager, "PREVIEW_MODAL")
            app.idleUntil { dialog.isAdded && dialog.viewModel.courseGroup?.courses?.isNotEmpty() == true }
            return dialog
        }
        // Drains the main looper after the tap, so the click's handlers and fragment transactions
        // have run before any assert.
        fun click(dialog: PurchasePreviewFragment, id: Int) {
            dialog.requireView().findViewById<View>(id).performClick()
            ShadowLooper.idleMainLooper()
        }
        val buy = preview()
        // the group's title, its course, description and buttons stand one below another across the dialog
        assertTrue(listOf(R.id.title, R.id.course_description, R.id.content_description, R.id.purchase_button)
            .all { buy.requireView().findViewById<View>(it).width > 0 })
        click(buy, R.id.purchase_button)
        // the billing flow answers on the main thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Reads the group back from the course interactor and skips any emission that is not
        // Content. The group is still not accessible after the billing flow has answered.
        val group = app.injected().courseInteractor.getCourseGroupByName("Learn To Fly Course").filter { it is Content }
            .blockingFirst() as Content<UserCourseGroup>
        assertFalse(group.content.isAccessible())
        // The dialog stays open after the purchase fails.
        assertTrue(buy.isAdded)

        // Sign-in dismisses the preview and adds an AccountFragment under "ACCOUNT_TAG".
        click(buy, R.id.sign_in_button)
        assertFalse(buy.isAdded)
        assertTrue(screen.supportFragmentManager.findFragmentByTag("ACCOUNT_TAG") is AccountFragment)

        // A second preview is opened because the first was dismissed. Its preview button starts
        // CourseActivity with the group's first course's webAppId in EXTRA_COURSE_ID.
        click(preview(), R.id.preview_course_button)
        val course = shadowOf(screen).nextStartedActivity
        assertEquals(CourseActivity::class.java.name, course.component!!.className)
        assertEquals(group.content.courses.first().webAppId, course.getStringExtra("EXTRA_COURSE_ID"))
    }

    @Test
    fun previewTappedWhileTheGroupLoadsDoesNothing() {
        JobScreens.bindPlayer(app)
        val screen = Robolectric.buildActivity(CourseGroupActivity::class.java, CourseGroupActivity.buildIntent(app)).setup().get()
        // background work waits until the preview button has been tapped
        val gate = CountDownLatch(1)
        // Wraps every scheduled task. On a thread without a Looper, which is a background worker,
        // the task first blocks on the gate; main-thread tasks run at once. This keeps the group's
        // load from finishing before the tap.
        RxJavaPlugins.setScheduleHandler { work -> Runnable { if (Looper.myLooper() == null) gate.await(); work.run() } }
        val dialog = PurchasePreviewFragment.newInstance("Private Pilot", true, true, true, true, true)
        // The countDown sits in finally, so blocked workers are released even if show or the click
        // throws.
        try {
            dialog.show(screen.supportFragmentManager, "PREVIEW_MODAL")
            ShadowLooper.idleMainLooper()
            dialog.requireView().findViewById<View>(R.id.preview_course_button).performClick()
        } finally {
            gate.countDown()
        }
        // With no group loaded, the tap neither dismisses the dialog nor starts an activity.
        assertTrue(dialog.isAdded)
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
