/*
 * Tests RedactionFragment end to end. A PDF with a secret line under a redaction annotation and a
 * public line outside it is built with PDFBox. The fragment is added to an activity that also
 * hosts a viewer, and the tests wait until the fragment removes itself. A successful run must
 * write a target with the secret text gone, no annotations left and a black box over the area, and
 * open it in the viewer. A failed save and a missing document must also end with the fragment
 * gone.
 */
package app.documents

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.ui.PdfUiFragment
import document.InternalPdfDocument
import org.apache.pdfbox.Loader
import org.apache.pdfbox.cos.COSDictionary
import org.apache.pdfbox.cos.COSName
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation
import org.apache.pdfbox.rendering.PDFRenderer
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RedactionFragmentTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val viewer = PdfUiFragment().also { activity.supportFragmentManager.beginTransaction().add(it, "viewer").commitNow() }

    /** A page with a secret line under a redaction annotation and a public line outside it. */
    private fun documentWithRedaction(): InternalPdfDocument {
        val file = File(activity.cacheDir, "report.pdf")
        PDDocument().use { pdf ->
            val page = PDPage(PDRectangle(300f, 300f))
            pdf.addPage(page)
            PDPageContentStream(pdf, page).use {
                it.beginText(); it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 14f)
                // Baseline at y = 250. The next offset moves it to y = 50 for the public line.
                it.newLineAtOffset(20f, 250f); it.showText("SECRET 1234")
                it.newLineAtOffset(0f, -200f); it.showText("PUBLIC"); it.endText()
            }
            val redaction = COSDictionary().apply {
                setItem(COSName.TYPE, COSName.ANNOT); setItem(COSName.SUBTYPE, COSName.getPDFName("Redact"))
                // The rectangle is x 10 to 200 and y 240 to 270, which covers the secret line's
                // baseline but not the public line.
                setItem(COSName.RECT, PDRectangle(10f, 240f, 190f, 30f).cosArray)
            }
            page.annotations.add(PDAnnotation.createAnnotation(redaction))
            pdf.save(file)
        }
        return PdfDocumentLoader.openDocument(activity, Uri.fromFile(file)) as InternalPdfDocument
    }

    private fun runUntilRemoved(fragment: RedactionFragment) {
        // commit is asynchronous, so the fragment is not yet added when the loop starts.
        activity.supportFragmentManager.beginTransaction().add(fragment, "redaction").commit()
        // The first pass always idles (it == 0) so the pending add can run. After that it polls
        // while the fragment is added, up to 400 × 25 ms.
        repeat(400) { if (fragment.isAdded || it == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        assertFalse(fragment.isAdded)
    }

    @Test
    fun redactingIntoATargetWritesAPageWithNothingUnderTheRedactionAndOpensItInTheViewer() {
        val target = Uri.fromFile(File(activity.cacheDir, "redacted.pdf"))
        runUntilRemoved(RedactionFragment().apply { document = documentWithRedaction(); targetUri = target })

        assertEquals(target, viewer.documentCoordinator.visibleDocument!!.documentSource.fileUri)
        Loader.loadPDF(File(target.path!!)).use { pdf ->
            assertFalse(PDFTextStripper().getText(pdf).contains("SECRET"))
            assertEquals(0, pdf.getPage(0).annotations.size)
            val image = PDFRenderer(pdf).renderImage(0)
            // The page is 300 units tall and image rows run top down, so PDF y = 255 is row 45.
            // Pixel (100, 45) lies inside the box and must be black, with alpha masked off.
            assertEquals(0x000000, image.getRGB(100, 300 - 255) and 0xFFFFFF)
            // Point (250, 150) lies outside the box and stays white.
            assertEquals(0xFFFFFF, image.getRGB(250, 150) and 0xFFFFFF)
        }
    }

    @Test
    fun aRedactionThatCannotBeSavedLeavesAndTakesItsProgressDialogAlong() {
        // The parent directory does not exist, so saving fails.
        val target = Uri.fromFile(File(activity.cacheDir, "missing/redacted.pdf"))
        val fragment = RedactionFragment().apply { document = documentWithRedaction(); targetUri = target }
        runUntilRemoved(fragment)
        // The fragment leaves and also dismisses its progress dialog.
        assertEquals(null, fragment.progressDialog.dialog)
    }

    @Test
    fun withoutADocumentTheFragmentLeavesAtOnce() {
        runUntilRemoved(RedactionFragment())
        // With no document, nothing is opened in the viewer.
        assertEquals(null, viewer.documentCoordinator.visibleDocument)
    }
}
