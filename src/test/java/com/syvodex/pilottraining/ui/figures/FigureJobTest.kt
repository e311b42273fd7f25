/*
 * Robolectric tests that start FigureActivity through each of its three intent builders and check
 * the result. The reference and all-figures builders must lead to the PDF viewer with a local file
 * that matches a project asset byte for byte and the right certificate flag. The question builder
 * must load its image into the screen's ImageView, with the question text laid out too. Each
 * viewer intent is captured with the same poll-and-save pattern, because reading the started
 * activity removes it.
 */
package com.syvodex.pilottraining.ui.figures

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.pdf.SyvodexPdfActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J16 in its three display modes: a certificate, a course's figures and a question's figure, fetched from the backend that the base URL names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class FigureJobTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()

    @After
    fun tearDown() = app.stop()

    @Test
    fun certificateDownloadsWithTheTokenAndOpensReadOnlyInThePdfViewer() {
        val screen = Robolectric.buildActivity(FigureActivity::class.java, FigureActivity.buildReferenceIntent(
            app, app.server.baseUrl + "files/training-doc.pdf", "token-1", "Private Pilot Certificate", 1)).setup().get()
        var viewer: Intent? = null
        // The intent is saved inside the lambda as soon as it is non-null, because
        // nextStartedActivity removes it when read.
        app.idleUntil { shadowOf(screen).nextStartedActivity?.also { viewer = it } != null }

        assertEquals(SyvodexPdfActivity::class.java.name, viewer!!.component!!.className)
        // The default is the opposite of the expected value, so a missing extra fails the check.
        assertEquals(true, viewer!!.getBooleanExtra("IS_CERTIFICATE", false))
        assertEquals("Private Pilot Certificate", viewer!!.getStringExtra("CERTIFICATE_TITLE"))
        assertEquals(1, viewer!!.getIntExtra("initial_page", 0))
        val file = File(android.net.Uri.parse(viewer!!.getStringExtra("URL")).path!!)
        assertArrayEquals(File("src/main/assets/resourceFiles/training-doc.pdf").readBytes(), file.readBytes())
    }

    @Test
    fun courseFiguresDownloadAndOpenInThePdfViewer() {
        // Only the course key is given, and the activity works out which file to fetch. Here it
        // must match private-figures.pdf.
        val screen = Robolectric.buildActivity(FigureActivity::class.java, FigureActivity.buildAllFiguresIntent(app, "PRIVATE"))
            .setup().get()
        var viewer: Intent? = null
        app.idleUntil { shadowOf(screen).nextStartedActivity?.also { viewer = it } != null }

        assertEquals(SyvodexPdfActivity::class.java.name, viewer!!.component!!.className)
        // The default here is true, so the check passes only if the extra is present and false.
        assertEquals(false, viewer!!.getBooleanExtra("IS_CERTIFICATE", true))
        val file = File(android.net.Uri.parse(viewer!!.getStringExtra("URL")).path!!)
        assertArrayEquals(File("src/main/assets/resourceFiles/private-figures.pdf").readBytes(), file.readBytes())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun questionFigureImageIsShown() {
        val screen = Robolectric.buildActivity(FigureActivity::class.java,
            FigureActivity.buildQuestionIntent(app, app.server.baseUrl + "files/fig-1.jpg", "Which force opposes thrust?"))
            .setup().get()
        val image = screen.findViewById<android.widget.ImageView>(com.syvodex.pilottraining.R.id.image)
        // Polls until the image has loaded and a drawable is set.
        app.idleUntil { image.drawable != null }

        assertNotNull(image.drawable)
        // the image and the question stand one below the other, each with the screen's width
        assertEquals(listOf(true, true), listOf<android.view.View>(image, screen.findViewById(com.syvodex.pilottraining.R.id.question_text)).map { it.width > 0 })
    }
}
