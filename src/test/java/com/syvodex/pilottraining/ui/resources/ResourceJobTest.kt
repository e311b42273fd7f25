/*
 * Robolectric test that ResourceActivity opens a course PDF by starting SyvodexPdfActivity. The
 * assets are copied with ResourceParser.localPrefetchPdfs and the player service binding is
 * supplied. The test then polls for the next started activity and compares its "URL" extra with
 * the expected local file.
 */
package com.syvodex.pilottraining.ui.resources

import android.content.ComponentName
import android.content.Intent
import com.syvodex.pilottraining.ui.exoactivity.ExoPlayerService
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.pdf.SyvodexPdfActivity
import com.syvodex.pilottraining.util.ResourceParser
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J20: a course resource, copied from the app's assets at the start, opens in the PDF viewer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class ResourceJobTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()

    @After
    fun tearDown() = app.stop()

    @Test
    fun resourceFromTheAssetsOpensInThePdfViewer() {
        // Copies the asset PDFs to local storage before the screen looks the file up.
        ResourceParser.localPrefetchPdfs(app)
        // the host's part: the player service that the screen binds
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ExoPlayerService::class.java),
            Robolectric.buildService(ExoPlayerService::class.java).create().get().onBind(Intent()))
        val screen = Robolectric.buildActivity(ResourceActivity::class.java,
            ResourceActivity.buildIntent(app, "acs-private.pdf", "", "Private Pilot ACS")).setup().get()
        var viewer: Intent? = null
        // The viewer may start only after background work, so this polls. nextStartedActivity
        // removes the intent from the queue, so the intent is kept when found.
        app.idleUntil { shadowOf(screen).nextStartedActivity?.also { viewer = it } != null }

        assertEquals(SyvodexPdfActivity::class.java.name, viewer!!.component!!.className)
        // The expected file is named by the asset name's String.hashCode() plus ".pdf", in the
        // external files directory. Only the path of the URL extra is compared.
        assertEquals(File(app.getExternalFilesDir(null), "${"acs-private.pdf".hashCode()}.pdf").path,
            android.net.Uri.parse(viewer!!.getStringExtra("URL")).path)
    }
}
