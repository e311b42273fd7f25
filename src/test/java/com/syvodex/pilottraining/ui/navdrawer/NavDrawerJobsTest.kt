/*
 * Robolectric tests for the main screen's navigation drawer, the restore-purchases dialog it
 * opens, and the course menu's reset of video progress. JobScreens helpers start the screen, sign
 * up users, read screen text and call the test server's API. PlayStoreSeed seeds purchases that
 * the billing client finds. tearDown clears those purchases, resets RxJava hooks and stops the
 * app, so each test starts empty.
 */
package com.syvodex.pilottraining.ui.navdrawer

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.PlayStoreSeed
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.app.JobScreens
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.ui.SimpleConfirmationDialogFragment
import com.syvodex.pilottraining.ui.account.AccountFragment
import com.syvodex.pilottraining.ui.course.CourseViewModel
import com.syvodex.pilottraining.ui.devsettings.DevSettingsActivity
import com.syvodex.pilottraining.ui.onboarding.OnBoardingActivity
import com.syvodex.pilottraining.ui.purchases.RestorePurchaseFragment
import com.syvodex.pilottraining.ui.userguide.UserGuideActivity
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** J4 the nav drawer, J24 restore purchases from it, J19 reset video progress from the course menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class NavDrawerJobsTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()

    @After
    fun tearDown() {
        PlayStoreSeed.clear()
        RxJavaPlugins.reset()
        app.stop()
    }

    @Test
    fun drawerOpensAccountGuideMailSharingAndGetStarted() {
        val screen = JobScreens.start(app)
        // ViewModelProvider on the screen returns the same view model instance the screen uses.
        // userCourseGroup stays null until the drawer's data has loaded.
        val drawer = ViewModelProvider(screen)[NavDrawerViewModel::class.java]
        app.idleUntil { drawer.userCourseGroup != null }
        // the drawer reads section by section, each title above its rows; the course isn't bought, so no media playback
        screen.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        ShadowLooper.idleMainLooper()
        // The expected lines follow the drawer's order from top to bottom, and the last line is
        // the app's version label.
        assertEquals(listOf("Account", "Sign in", "Create account", "Purchases", "Restore purchases", "Private Pilot help",
            "Get started", "Customer service", "Private Pilot user guide", "Details", "About this app", "Version 6.9.1.3892"),
            JobScreens.texts(screen.findViewById(R.id.nav_drawer_fragment)).lines().filter { it.isNotBlank() })
        // Clicks the view, idles the main looper so the click's work runs, and takes the next
        // started activity, which is null if the click started none.
        fun open(id: Int): Intent? {
            screen.findViewById<View>(id).performClick()
            ShadowLooper.idleMainLooper()
            return shadowOf(screen).nextStartedActivity
        }
        assertEquals("Sign in", screen.findViewById<TextView>(R.id.sign_in).text.toString())
        assertEquals("Restore purchases", screen.findViewById<TextView>(R.id.restore_purchases).text.toString())
        open(R.id.sign_in)
        // Sign in opens a fragment rather than an activity, so the fragment is looked up by its
        // tag.
        assertTrue(screen.supportFragmentManager.findFragmentByTag("ACCOUNT_TAG") is AccountFragment)
        val guide = open(R.id.user_guide)!!
        assertEquals(UserGuideActivity::class.java.name, guide.component!!.className)
        assertEquals("resourceFiles/help.html", guide.getStringExtra("COURSE_GROUP_HELP_GUIDE"))
        // Customer service starts a chooser, and the mail intent travels inside its EXTRA_INTENT.
        val mail = open(R.id.customer_service)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(app.getString(R.string.syvodex_support_address)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
        assertTrue(open(R.id.share_progress)!!.dataString!!.endsWith("/course/PRIVATE/sharing"))
        assertEquals(OnBoardingActivity::class.java.name, open(R.id.getting_started)!!.component!!.className)
        assertEquals(DevSettingsActivity::class.java.name, open(R.id.dev_settings)!!.component!!.className)
        open(R.id.auto_video_switch)
        // The autoplay switch's effect is read back from the injected preferences.
        assertTrue(app.injected().preferences.autoplayVideo)
    }

    @Test
    fun restorePurchasesChecksThenFindsNothingOrRestores() {
        // The user signs up before the screen starts, so the restore runs for a signed-in user.
        JobScreens.signUp(app, "restore@example.com")
        val screen = JobScreens.start(app)
        // the billing client connects first
        ShadowLooper.idleMainLooper()
        // Returns the dialog's text at its first rendering and again once it no longer shows the
        // checking message.
        fun restore(): Pair<String, String> {
            // background work waits until the dialog has shown its first state
            val gate = CountDownLatch(1)
            // This is the same latch pattern as in CourseJobTest. Background Rx tasks block until
            // the first state has been captured, while main-thread tasks run at once.
            RxJavaPlugins.setScheduleHandler { work -> Runnable { if (Looper.myLooper() == null) gate.await(); work.run() } }
            screen.findViewById<View>(R.id.restore_purchases).performClick()
            // Runs the pending fragment transaction now, so the dialog can be found by its tag.
            screen.supportFragmentManager.executePendingTransactions()
            val dialog = screen.supportFragmentManager.findFragmentByTag("RESTORE_TAG") as RestorePurchaseFragment
            // Applies pending data binding, so the first text captured is the bound state and not
            // the layout's defaults.
            dialog.binding.executePendingBindings()
            val first = JobScreens.texts(dialog.requireView())
            gate.countDown()
            // Frees the blocked tasks and removes the hook, so the rest of the restore runs
            // unblocked. The next call to restore() installs the hook again.
            RxJavaPlugins.setScheduleHandler(null)
            var last = first
            app.idleUntil { last = JobScreens.texts(dialog.requireView()); !last.contains(app.getString(R.string.checking_purchases)) }
            dialog.dismiss()
            return first to last
        }
        val (checking, nothing) = restore()
        assertTrue(checking, checking.contains(app.getString(R.string.checking_purchases)))
        assertTrue(nothing, nothing.contains(app.getString(R.string.none_to_restore)))
        // Seeds an owned purchase of this product, so the second restore must report purchases
        // restored.
        PlayStoreSeed.buy("com.syvodex.private", "restore-token")
        val restored = restore().second
        assertTrue(restored, restored.contains(app.getString(R.string.purchases_restored)) && restored.contains("Excellent"))
    }

    @Test
    fun resetVideoProgressFromTheCourseMenu() {
        val user = JobScreens.signUp(app, "reset@example.com")
        // Marks video-1 completed on the server, and the next lines also save it locally, so the
        // reset has to clear both.
        JobScreens.call(app, "api/mobile/v2/PRIVATE/progress/video", user.userToken, """{"videosCompleted":["video-1"]}""")
        val store = app.injected().courseInteractor.courseProgressStore
        store.saveVideoProgress(user.email, "video-1", 90_000L, true, "PRIVATE").blockingAwait()
        val screen = JobScreens.start(app)
        val course = ViewModelProvider(screen)[CourseViewModel::class.java]
        app.idleUntil { course.course != null }
        shadowOf(screen).clickMenuItem(R.id.reset_video_progress)
        ShadowLooper.idleMainLooper()
        // single() fails if there are zero or several confirmation fragments.
        val confirm = screen.supportFragmentManager.fragments.filterIsInstance<SimpleConfirmationDialogFragment>().single()
        val message = confirm.dialog!!.findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.contains("Private Pilot"))
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Reads the server's video progress again on each poll. "[]" is an empty JSON array,
        // meaning no completed videos remain.
        val progress = { JobScreens.call(app, "api/mobile/v2/PRIVATE/progress/video", user.userToken) }
        app.idleUntil { progress() == "[]" }
        assertEquals("[]", progress())
        // The local store must also list no completed videos.
        assertEquals(emptyList<Any>(), store.findCompletedVideos(user.email).blockingFirst())
    }
}
