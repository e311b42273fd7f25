/*
 * Tests the PDF operations behind document comparison on small PDFs built with PDFBox. The first
 * test recolours every stroke of a drawing. It then merges one page onto another with a transform
 * and a blend mode and reads the result back with PDFBox. A second test runs the whole flow
 * through ComparisonController and waits for its listener. A third shows that merging from a
 * missing page throws PdfProcessorException.
 */
package app.comparison

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.annotations.BlendMode
import com.pspdfkit.document.DocumentSource
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.pspdfkit.document.processor.ComparisonDialogListener
import com.pspdfkit.document.processor.ComparisonDocument
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.pspdfkit.document.processor.PdfProcessorException
import org.apache.pdfbox.Loader
import org.apache.pdfbox.cos.COSName
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ComparisonProcessorTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A one-page drawing with a blue stroked line. */
    private fun drawing(name: String): Uri {
        // Written to the cache dir under the given name, so the same name reuses the same file.
        val file = File(context.cacheDir, "$name.pdf")
        PDDocument().use { pdf ->
            val page = PDPage(PDRectangle(200f, 200f))
            pdf.addPage(page)
            PDPageContentStream(pdf, page).use {
                it.setStrokingColor(0f, 0f, 1f)
                // A single blue stroke from corner to corner, so the recoloured output has exactly
                // one stroke colour to check.
                it.moveTo(10f, 10f); it.lineTo(190f, 190f); it.stroke()
            }
            pdf.save(file)
        }
        return Uri.fromFile(file)
    }

    /**
     * Decodes the raw content stream as ISO-8859-1, so every byte becomes one character and
     * operator lines can be matched as text.
     */
    private fun content(uri: Uri) = Loader.loadPDF(File(uri.path!!)).use { pdf ->
        pdf.getPage(0).contents.readBytes().toString(Charsets.ISO_8859_1)
    }

    @Test
    fun strokeColorDocumentDrawsEveryStrokeInTheLineColorAndMergeOverlaysTheOtherPage() {
        val old = ComparisonProcessor.createStrokeColorDocument(context, ComparisonDocument(DocumentSource(drawing("old")), 0, Color.RED), "old-red")
        val new = ComparisonProcessor.createStrokeColorDocument(context, ComparisonDocument(DocumentSource(drawing("new")), 0, Color.GREEN), "new-green")
        // Output lands in filesDir as the given name plus ".pdf".
        assertEquals(File(context.filesDir, "old-red.pdf").path, old.path)
        // Lines ending in RG set the stroke colour. A single entry of pure red means the blue of
        // the drawing was replaced everywhere.
        val strokeColors = content(old).lines().filter { it.endsWith("RG") }.toSet()
        assertEquals(setOf("1.0 0.0 0.0 RG"), strokeColors)

        // The other page is shifted 5 units along x and blended with DARKEN.
        val merged = ComparisonProcessor.mergePageIntoDocument(context, old, 0, new, 0, "merged", Matrix().apply { setTranslate(5f, 0f) }, BlendMode.DARKEN)
        Loader.loadPDF(File(merged.path!!)).use { pdf ->
            val resources = pdf.getPage(0).resources
            // Exactly one XObject, which holds the merged-in page.
            assertEquals(1, resources.xObjectNames.count())
            val state = resources.getExtGState(resources.extGStateNames.first())
            // DARKEN must be written as the PDF blend mode name Darken in the page's graphics
            // state.
            assertEquals(COSName.getPDFName("Darken"), state.cosObject.getDictionaryObject(COSName.BM))
        }
        // Accepts either integer or decimal number forms of the matrix 1 0 0 1 5 0, which is the
        // 5-unit x translation.
        assertTrue(Regex("1(\\.0)? 0(\\.0)? 0(\\.0)? 1(\\.0)? 5(\\.0)? 0(\\.0)? cm").containsMatchIn(content(merged)))
    }

    @Test
    fun theControllerHandsItsListenerTheMergedComparison() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = ComparisonController()
        activity.supportFragmentManager.beginTransaction().add(controller, "comparison").commitNow()
        var result: DocumentSource? = null
        var error: Throwable? = null
        controller.dialogListener = object : ComparisonDialogListener {
            override fun onComparisonSuccessful(comparisonDocument: DocumentSource) { result = comparisonDocument }
            override fun onError(throwable: Throwable) { error = throwable }
        }
        controller.compare(ComparisonDocument(DocumentSource(drawing("old")), 0, Color.RED),
            ComparisonDocument(DocumentSource(drawing("new")), 0, Color.GREEN), Matrix(), BlendMode.MULTIPLY)
        // Waits up to about 10 s, idling the main looper, until either callback has fired.
        repeat(400) { if (result == null && error == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        assertNull(error)
        // The merged result is saved as comparison.pdf in filesDir.
        assertEquals(File(context.filesDir, "comparison.pdf").path, result!!.fileUri.path)
        Loader.loadPDF(File(result!!.fileUri.path!!)).use { assertEquals(1, it.getPage(0).resources.xObjectNames.count()) }
    }

    @Test(expected = PdfProcessorException::class)
    fun aPageOutsideTheOtherDocumentFailsTheMerge() {
        // The drawing has one page, so page 3 is out of range.
        ComparisonProcessor.mergePageIntoDocument(context, drawing("a"), 0, drawing("b"), 3, "bad", Matrix(), BlendMode.NORMAL)
    }
}
