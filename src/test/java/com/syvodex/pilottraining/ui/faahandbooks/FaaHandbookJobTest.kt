/*
 * Robolectric test that starts the handbook screen with a URL on the test application's server and
 * waits for it to start the PDF viewer. It checks that the viewer opens at page 1 with a local
 * file whose bytes equal the project asset of the same name. The player service binder is
 * registered first because the screen binds that service during setup.
 */
package com.syvodex.pilottraining.ui.faahandbooks

import android.content.ComponentName
import android.content.Intent
import com.syvodex.pilottraining.ui.exoactivity.ExoPlayerService
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.pdf.SyvodexPdfActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J17: an FAA handbook is downloaded, then opened in the PDF viewer at its first page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class FaaHandbookJobTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()

    @After
    fun tearDown() = app.stop()

    @Test
    fun handbookDownloadsAndOpensAtItsFirstPage() {
        // the host's part: the player service that the screen binds
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ExoPlayerService::class.java),
            Robolectric.buildService(ExoPlayerService::class.java).create().get().onBind(Intent()))
        val screen = Robolectric.buildActivity(FaaHandbookActivity::class.java, FaaHandbookActivity.buildIntent(
            app, app.server.baseUrl + "files/weather-handbook.pdf", "Aviation Weather Handbook", "", 1)).setup().get()
        var viewer: Intent? = null
        // nextStartedActivity removes the intent it returns, so the lambda saves it as soon as it
        // is non-null.
        app.idleUntil { shadowOf(screen).nextStartedActivity?.also { viewer = it } != null }

        assertEquals(SyvodexPdfActivity::class.java.name, viewer!!.component!!.className)
        // The default is 0, so a value of 1 can only come from the extra.
        assertEquals(1, viewer!!.getIntExtra("initial_page", 0))
        // The URL extra is a URI string to a local file. Comparing its bytes with the asset shows
        // the download wrote the whole file.
        val file = File(android.net.Uri.parse(viewer!!.getStringExtra("URL")).path!!)
        assertArrayEquals(File("src/main/assets/resourceFiles/weather-handbook.pdf").readBytes(), file.readBytes())
    }
}
