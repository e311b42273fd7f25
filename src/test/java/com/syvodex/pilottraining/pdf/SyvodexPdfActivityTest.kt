/*
 * Writes a three-page PDF with PDFBox and opens it through the app's viewer screen, started with
 * buildIntent. The screen must start the PDF SDK's activity and finish itself. The test starts
 * that activity from the captured intent and reads the title and page line it shows. A second test
 * gives a missing file and expects the screen to close.
 */
package com.syvodex.pilottraining.pdf

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** PDF viewing: the app's viewer screen configures the PDF SDK's activity, which opens the document. */
@RunWith(RobolectricTestRunner::class)
class SyvodexPdfActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun certificateOpensInTheViewerWithItsTitleAtItsStartPage() {
        val file = File(app.cacheDir, "certificate.pdf")
        // Three blank pages; use closes the document after it is saved.
        PDDocument().use { document -> repeat(3) { document.addPage(PDPage()) }; document.save(file) }
        val screen = Robolectric.buildActivity(SyvodexPdfActivity::class.java, SyvodexPdfActivity.buildIntent(
            app, file, "Private Pilot Certificate", isProd = false, isCertificate = true, initialPage = 2)).setup().get()

        // The intent the viewer screen started, captured by Robolectric instead of being launched.
        val viewer = shadowOf(screen).nextStartedActivity
        val shown = Robolectric.buildActivity(com.pspdfkit.ui.PdfActivity::class.java, viewer).setup().get()
        // The title is followed by the start page: initialPage 2 of the three pages.
        assertEquals("Private Pilot Certificate\nPage 2 of 3", (shown.findViewById<android.view.View>(android.R.id.content)
            .let { (it as android.view.ViewGroup).getChildAt(0) as TextView }).text.toString())
        // The viewer screen finishes once it has handed the document on.
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun missingFileClosesTheScreen() {
        val screen = Robolectric.buildActivity(SyvodexPdfActivity::class.java, SyvodexPdfActivity.buildIntent(
            app, File(app.cacheDir, "missing.pdf"), "", isProd = false)).setup().get()

        // With no file to open, the screen finishes at setup.
        assertEquals(true, screen.isFinishing)
    }
}
