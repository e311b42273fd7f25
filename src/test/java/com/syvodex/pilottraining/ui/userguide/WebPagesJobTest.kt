/*
 * Opens the user-guide, web-view and promotional screens and checks what each shows or launches.
 * page builds whatever AppCompatActivity an Intent names. It reads the action-bar title and the
 * URL the WebView last loaded from its Robolectric shadow. For asset URLs it also opens the asset
 * file, so an absent page makes the test throw. The promotion's Buy Now button is checked through
 * the Intent it starts.
 */
package com.syvodex.pilottraining.ui.userguide

import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.app.JobScreens
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.ui.promotional.PromotionalAdActivity
import com.syvodex.pilottraining.ui.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J26: the user guide and info page, the web pages, the promotion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class WebPagesJobTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()

    @After
    fun tearDown() = app.stop()

    /** Starts [intent]'s screen and returns its title and the asset page or URL its web view loads (an asset must exist). */
    private fun page(intent: Intent): Pair<String, String> {
        // Registers the player service binding before the screen is created.
        JobScreens.bindPlayer(app)
        // The class comes from the Intent's component, so one helper serves both activities;
        // asSubclass throws ClassCastException for any other kind.
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(AppCompatActivity::class.java), intent).setup().get()
        val url = shadowOf(screen.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        url.removePrefix("file:///android_asset/").takeIf { it != url }?.let { app.assets.open(it).close() }
        // The !! fails if the screen has no action bar.
        return screen.supportActionBar!!.title.toString() to url
    }

    @Test
    fun guideWebPagesAndPromotionOpen() {
        val help = "file:///android_asset/resourceFiles/help.html"
        assertEquals("Private User Guide" to help,
            page(UserGuideActivity.buildIntent(app, "Private Pilot", "resourceFiles/help.html", "Private")))
        // the info page: the default guide
        assertEquals(help, page(UserGuideActivity.buildIntent(app, "", "", "")).second)
        assertEquals("Airspace" to "file:///android_asset/resourceFiles/airspace.html",
            page(WebViewActivity.buildIntent(app, "Airspace", "airspace.html")))
        // An https address is loaded unchanged.
        assertEquals("https://schools.example/", page(WebViewActivity.buildIntent(app, "Find a Flight School", "https://schools.example/")).second)

        val promotion = Robolectric.buildActivity(PromotionalAdActivity::class.java, PromotionalAdActivity.buildIntent(app)).setup().get()
        promotion.findViewById<android.view.View>(R.id.buy_now).performClick()
        val buy = shadowOf(promotion).nextStartedActivity
        // Comparing pairs checks the action and the data URI together against the course_url
        // string resource.
        assertEquals(Intent.ACTION_VIEW to app.getString(R.string.course_url), buy.action to buy.dataString)
    }
}
