/*
 * Checks AnnotationClipboardImpl against a PdfFragment over a two-page PDF holding one square.
 * Each clipboard call returns an Rx stream observed with test(), and the main looper is idled
 * before asserting so that posted work, the toast included, has run. Pasting from an empty
 * clipboard completes with no value. Copying fills the clipboard and shows a toast. Pasting and
 * cutting then both fail with the licence exception, leaving both pages and the fragment's
 * selection unchanged.
 */
package annotation.clipboard

import adapter.document.DocumentAnnotationManager
import android.graphics.PointF
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.undo.ClipboardSettings
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException
import com.pspdfkit.internal.jni.NativeDocument
import com.pspdfkit.ui.PdfFragment
import document.PdfDocument2
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquare
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AnnotationClipboardImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Runs everything queued on the main looper; each stream assertion below comes after a call to
     * this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun copyingKeepsTheAnnotationWhilePasteAndCutWaitBehindTheEditingLicence() {
        val file = File(folder.root, "square.pdf")
        PDDocument().use { pdf ->
            val page = PDPage(PDRectangle.LETTER)
            pdf.addPage(page)
            pdf.addPage(PDPage(PDRectangle.LETTER))
            page.annotations.add(PDAnnotationSquare().apply { rectangle = PDRectangle(100f, 500f, 200f, 100f) })
            pdf.save(file)
        }
        val document = PdfDocument2(NativeDocument(file, null), "square")
        val manager = document.annotationProvider as DocumentAnnotationManager
        val square = manager.getAnnotations(0)[0]
        // The clipboard is given the fragment, so the document is set on it first.
        val fragment = PdfFragment().apply { setDocument(document) }
        val clipboard = AnnotationClipboardImpl(ApplicationProvider.getApplicationContext(), fragment, ClipboardSettings())

        // With nothing copied, nothing is pasted.
        val nothing = clipboard.pasteAnnotationOnPage(0).test()
        idle()
        // An empty clipboard completes the paste without emitting anything.
        nothing.assertComplete().assertNoValues()
        assertFalse(clipboard.hasClipboardAnnotation())

        val copy = clipboard.copyAnnotation(square).test()
        idle()
        copy.assertComplete()
        assertTrue(clipboard.hasClipboardAnnotation())
        // The toast is the visible result of a copy; its text is read from Robolectric's shadow.
        assertEquals("Annotation copied", ShadowToast.getTextOfLatestToast())

        // Pasting adds an annotation and cutting removes one: the stand-in licence allows neither.
        val paste = clipboard.pasteAnnotationAtPoint(1, PointF(300f, 300f)).test()
        val cut = clipboard.cutAnnotation(square).test()
        idle()
        paste.assertError(InvalidPSPDFKitLicenseException::class.java)
        cut.assertError(InvalidPSPDFKitLicenseException::class.java)
        // Page 0 still holds just the square: cut removed nothing. Page 1 stays empty: paste added
        // nothing.
        assertEquals(listOf(square), manager.getAnnotations(0))
        assertTrue(manager.getAnnotations(1).isEmpty())
        // The failed calls leave no selection behind on the fragment.
        assertTrue(fragment.selectedAnnotations.isEmpty())
    }
}
