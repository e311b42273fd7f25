/*
 * Robolectric tests that start each study-buddy screen on its own intent. They check layout order,
 * the preferences written and the activity each tap starts. Small helpers read a view's y in the
 * window, the class name of the next started activity, and the visible text of a view tree. Taps
 * go either to views by id, to shown text through JobScreens, or straight to CourseViewModel's
 * click handlers.
 */
package com.syvodex.pilottraining.ui.studybuddy

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.app.JobScreens
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.ui.course.CourseViewModel
import com.syvodex.pilottraining.ui.figures.FigureActivity
import com.syvodex.pilottraining.ui.howto.HowToActivity
import com.syvodex.pilottraining.ui.onboarding.OnBoardingActivity
import com.syvodex.pilottraining.ui.promotional.PromotionalAdActivity
import com.syvodex.pilottraining.ui.resources.ResourceActivity
import com.syvodex.pilottraining.ui.studyresources.StudyResourcesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The study-buddy variant's screens (not routed in this build), each started directly. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class StudyBuddyJobsTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()

    @After
    fun tearDown() = app.stop()

    /**
     * reified lets the activity class come from the type argument. The activity is run through
     * setup before it is returned.
     */
    private inline fun <reified T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /**
     * The view's y position in its window.
     */
    private fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]

    /**
     * Consumes the next started intent and returns its component class name, or null if nothing
     * was started.
     */
    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    /**
     * Hidden views contribute "", and a group's children are joined with newlines, so lines follow
     * child order. Other non-text views give "".
     */
    private fun texts(view: View): String = when {
        !view.isShown -> ""
        view is TextView -> view.text.toString()
        view is ViewGroup -> (0 until view.childCount).joinToString("\n") { texts(view.getChildAt(it)) }
        else -> ""
    }

    @Test
    fun onboardingPagesThenGetStartedSetsOnboarded() {
        val screen = start<OnBoardingActivity>(OnBoardingActivity.buildIntent(app))
        // The onboarding pager holds three pages.
        assertEquals(3, screen.findViewById<ViewPager>(R.id.pager).adapter!!.count)
        // the pages take the room above the Get started button
        val (pager, button) = listOf(R.id.pager, R.id.get_started_button).map { screen.findViewById<View>(it) }
        // The pager has a height and ends at or above the button's top.
        assertTrue(pager.height > 0 && top(pager) + pager.height <= top(button))
        assertTrue(!app.injected().preferences.hasOnboarded)
        screen.findViewById<View>(R.id.get_started_button).performClick()
        // The click flips hasOnboarded from false to true.
        assertTrue(app.injected().preferences.hasOnboarded)
        assertEquals(StudyBuddyActivity::class.java.name, next(screen))
        // The click also finishes the onboarding screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun howToGetStartedOpensTheStudyBuddyHome() {
        val screen = start<HowToActivity>(HowToActivity.buildIntent(app))
        assertEquals("Welcome", screen.supportActionBar!!.title)
        // the welcome reads from its title down to the Get started button
        val order = listOf(R.id.welcome_title, R.id.welcome_body_top, R.id.welcome_body, R.id.welcome_body_bullets,
            R.id.welcome_body_bottom, R.id.how_to_use_title, R.id.how_to_use_body, R.id.concurrent_title, R.id.get_started)
        // Sorting the ids by their top y must leave the list unchanged, so no view sits above one
        // listed before it. Views level with each other keep their order, since sortedBy is
        // stable.
        assertEquals(order, order.sortedBy { top(screen.findViewById(it)) })
        screen.findViewById<View>(R.id.get_started).performClick()
        assertEquals(StudyBuddyActivity::class.java.name, next(screen))
    }

    @Test
    fun studyBuddyHomeShowsTheCourseAndOpensItsScreens() {
        val screen = start<StudyBuddyActivity>(StudyBuddyActivity.buildIntent(app))
        // Taking the view model from the activity's own store returns the instance the screen
        // holds, so it sees the course the screen loads.
        val course = ViewModelProvider(screen)[CourseViewModel::class.java]
        app.idleUntil { course.course != null }
        // The loaded course's webAppId equals the course_id string resource.
        assertEquals(app.getString(R.string.course_id), course.course!!.webAppId)
        val text = texts(screen.window.decorView)
        assertTrue(text, text.contains("Video progress: 0%") && text.contains("Target: 80%"))
        screen.findViewById<View>(R.id.view_figures_button).performClick()
        assertEquals(FigureActivity::class.java.name, next(screen))
        // the screen's other destinations, as the course view model raises them
        val opened = listOf(course::onStudyResourcesClicked, course::onHowToClicked, course::onPromotionalClicked)
            .map { it(); next(screen) }
        assertEquals(listOf(StudyResourcesActivity::class, HowToActivity::class, PromotionalAdActivity::class)
            .map { it.java.name }, opened)
    }

    @Test
    fun studyResourcesOpenTheirDocumentsAndExternalApps() {
        val screen = start<StudyResourcesActivity>(StudyResourcesActivity.buildIntent(app))
        val documents = screen.findViewById<RecyclerView>(R.id.document)
        // Polls until the adapter has items.
        app.idleUntil { (documents.adapter?.itemCount ?: 0) > 0 }
        // Measures with 0 as both specs, which is UNSPECIFIED, then lays out at 1000x1000. This
        // makes the RecyclerView create child views that can be tapped.
        documents.measure(0, 0); documents.layout(0, 0, 1000, 1000)
        documents.getChildAt(0).performClick()
        assertEquals(ResourceActivity::class.java.name, next(screen))
        // the Documents title heads the documents; each app's shown title takes the tap
        val shown = texts(screen.window.decorView).lines().filter { it.isNotBlank() }
        // Both titles must be found among the shown lines, with "Documents" first.
        assertTrue(shown.toString(), shown.indexOf("Documents") in 0 until shown.indexOf("Airspace Guide"))
        // For each external app, tapping its shown title sends ACTION_VIEW with that app's URL
        // resource as the data.
        for ((title, url) in listOf(R.string.faa_b4ufly_title to R.string.faa_b4ufly_app_url, R.string.airmap_for_drones_title to R.string.airmap_for_drones_app_url)) {
            JobScreens.click(screen, app.getString(title))
            val intent = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(app.getString(url), intent.dataString)
        }
    }
}
