package com.syvodex.pilottraining.ui.standards

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.ui.exoactivity.ExoPlayerService
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J21: the course's standards: a task picked in the drawer is shown, its video:// link opens the video. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class StandardsJobTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()

    @After
    fun tearDown() = app.stop()

    @Test
    fun drawerTaskShownAndItsVideoLinkOpensTheVideo() {
        // the host's part: the player service that the screen binds
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ExoPlayerService::class.java),
            Robolectric.buildService(ExoPlayerService::class.java).create().get().onBind(Intent()))
        // The intent carries the standards title, the opening task, that task's HTML and the
        // "PRIVATE" course.
        val screen = Robolectric.buildActivity(StandardsActivity::class.java, StandardsActivity.buildIntent(app,
            "Airman Certification Standards", "Pilot Qualifications", "<p>Certification and currency requirements.</p>",
            "PRIVATE")).setup().get()
        val page = screen.findViewById<WebView>(R.id.web_view)
        // The page loads the HTML string from the intent directly, so lastLoadedUrl holds the
        // markup itself.
        assertEquals("<p>Certification and currency requirements.</p>", shadowOf(page).lastLoadedUrl)
        // the open drawer covers the page with a background of its own
        assertNotNull(screen.supportFragmentManager.findFragmentById(R.id.standard_drawer_fragment)!!.requireView().background)

        // Depth-first search of the view tree for the first TextView whose text equals the task
        // title exactly. It returns null if there is none.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == "Airworthiness Requirements Task B") view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        var row: View? = null
        // The drawer fills its rows after loading, so this polls until the title appears.
        app.idleUntil { row = find(screen.window.decorView); row != null }
        // The title's TextView need not take clicks, so this climbs to its nearest clickable
        // ancestor, the row.
        while (!row!!.isClickable) row = row!!.parent as View
        row!!.performClick()
        // Tapping the row loads task B's HTML into the same web view.
        app.idleUntil { shadowOf(page).lastLoadedUrl == "<p>Required inspections and documents.</p>" }
        assertEquals("<p>Required inspections and documents.</p>", shadowOf(page).lastLoadedUrl)

        // the page's link to a lesson video, as the web view hands it to the screen
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("video://video-1")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, link)
        val video = shadowOf(screen).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, video.component!!.className)
        assertEquals("video-1", video.getStringExtra("VIDEO_ID_TAG"))
    }
}
