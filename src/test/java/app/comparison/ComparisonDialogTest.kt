/*
 * Tests how ComparisonController reports failures and loads a processed document. The controller
 * is attached to a real activity, and an errors list receives what its listener gets. One test
 * waits for a background comparison to fail on a missing page. Another calls
 * PreparePageErrorHandler directly. A third feeds a PDF to ComparisonFragmentLoader and checks
 * that the child PdfFragment, the per-document points and the stepper are restored.
 */
package app.comparison

import adapter.document.AnnotatedPdfs
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.pspdfkit.R
import com.pspdfkit.annotations.BlendMode
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.DocumentSource
import com.pspdfkit.document.processor.ComparisonDialogListener
import com.pspdfkit.document.processor.ComparisonDocument
import com.pspdfkit.document.processor.PdfProcessorException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ComparisonDialogTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val errors = mutableListOf<Throwable>()
    /**
     * The controller is attached with commitNow, so isAdded and childFragmentManager are usable as
     * soon as each test starts.
     */
    private val dialog = ComparisonController().also {
        it.dialogListener = object : ComparisonDialogListener {
            override fun onComparisonSuccessful(comparisonDocument: DocumentSource) = Unit
            override fun onError(throwable: Throwable) { errors += throwable }
        }
        activity.supportFragmentManager.beginTransaction().add(it, "comparison").commitNow()
    }
    /**
     * Evaluating this writes the fixture into the temporary folder first. The uri is then built
     * from the fixture's expected file name.
     */
    private val pdf by lazy { AnnotatedPdfs.annotated(folder.root); Uri.fromFile(File(folder.root, "annotated.pdf")) }

    @Test
    fun aComparisonOfAPageTheOtherDocumentLacksReachesTheListenerAsAComparisonError() {
        // The second document is asked for page 5, which it does not have.
        dialog.compare(ComparisonDocument(DocumentSource(pdf), 0, Color.RED), ComparisonDocument(DocumentSource(pdf), 5, Color.GREEN),
            Matrix(), BlendMode.MULTIPLY)
        // Polls for up to 400 × 25 ms, about 10 s. It idles the main looper so the background
        // result can be delivered, and stops once an error arrives.
        repeat(400) { if (errors.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        assertEquals("Error while comparing documents.", errors.single().message)
        assertTrue(errors.single().cause is PdfProcessorException)
        // A failed comparison reports the error but leaves the controller attached.
        assertTrue(dialog.isAdded)
    }

    @Test
    fun aDocumentThatCannotBePreparedIsReportedWithItsIndexAndClosesTheDialog() {
        val cause = IllegalArgumentException("unreadable")
        // Index 1 must appear in the message, and the handler must also remove the controller.
        PreparePageErrorHandler(dialog, 1).accept(cause)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Error while preparing the document with index 1 for comparison.", errors.single().message)
        assertSame(cause, errors.single().cause)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aProcessedDocumentIsShownInTheDialogAndItsPickedPointsAreRestored() {
        dialog.configuration = PdfActivityConfiguration.Builder(activity).build()
        // Index and points are set before loading, so the test can check that loading keeps them
        // rather than clearing them.
        dialog.currentDocumentIndex = 1
        val points = listOf(PointF(10f, 20f), PointF(30f, 40f))
        dialog.pointsByDocument[1] += points

        ComparisonFragmentLoader(dialog).accept(pdf)
        dialog.pdfFragment.addDocumentListener(ComparisonDocumentListener(dialog))
        // Flushes the loader's child transaction so the fragment is in its frame before the
        // asserts.
        dialog.childFragmentManager.executePendingTransactions()

        assertSame(dialog.pdfFragment, dialog.childFragmentManager.findFragmentById(R.id.pspdf__comparison_fragment_frame))
        assertEquals(2, dialog.pdfFragment.document!!.pageCount)
        assertEquals(points, dialog.pointsByDocument[1])
        // With points already picked for the second document, the stepper ends on step 2.
        assertEquals(2, dialog.stepperView.step)
    }
}
