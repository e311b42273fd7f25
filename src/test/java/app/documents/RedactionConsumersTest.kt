/*
 * Tests the redaction consumers against a fixture document inside a PdfUiFragment.
 * RemoveAnnotationsConsumer records one composite edit per call through the change listener.
 * Without an editing licence it throws before changing the document, the fragment or the edit
 * list. StartRedactionConsumer adds one RedactionFragment for the document and target, and does
 * not add a second while one is present.
 */
package app.documents

import adapter.document.AnnotatedPdfs
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.annotation.actions.AnnotationActionRecord
import app.annotation.actions.AnnotationChangeListener
import app.undo.CompositeEdit
import app.undo.Edit
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException
import com.pspdfkit.internal.ui.y_2
import com.pspdfkit.ui.PdfUiFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RedactionConsumersTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The viewer is attached at once, so its pdfFragment exists when it is used as the fragment
     * provider.
     */
    private val viewer = PdfUiFragment().also { activity.supportFragmentManager.beginTransaction().add(it, "viewer").commitNow() }
    private val document by lazy { AnnotatedPdfs.annotated(folder.root) }

    @Test
    fun removingAnnotationsRecordsOneEditToUndoAndStaysBehindTheEditingLicence() {
        val edits = mutableListOf<Edit>()
        // The coordinator needs a document, a fragment provider and a change listener before
        // annotations can be removed.
        val coordinator = y_2().also {
            it.document = document
            it.pdfFragmentProvider = viewer
            it.changeListener = object : AnnotationChangeListener {
                override fun onAnnotationChanged(action: AnnotationActionRecord) = Unit
                override fun onAnnotationUpdated(edit: Edit) { edits += edit }
            }
        }
        val remove = RemoveAnnotationsConsumer(RedactionController(coordinator))
        // An empty list still records exactly one edit: a composite with no parts.
        remove.accept(emptyList())
        assertEquals(CompositeEdit(emptyList()), edits.single())

        // The stand-in licence grants no annotation editing: nothing is removed, notified or recorded.
        val annotations = document.annotationProvider.getAnnotations(0)
        assertThrows(InvalidPSPDFKitLicenseException::class.java) { remove.accept(annotations) }
        assertEquals(annotations, document.annotationProvider.getAnnotations(0))
        assertEquals(0, viewer.pdfFragment!!.changedAnnotations.size)
        // Still only the single edit from the empty removal above.
        assertEquals(1, edits.size)
    }

    @Test
    fun startingARedactionAddsOneRedactionFragmentForTheDocumentAndTarget() {
        val target = Uri.fromFile(File(folder.root, "redacted.pdf"))
        // The start consumer reads both the activity and the document from the coordinator.
        val start = StartRedactionConsumer(RedactionController(y_2().also { it.activity = activity; it.document = document }))
        start.accept(target)
        activity.supportFragmentManager.executePendingTransactions()
        // The fragment is looked up by this tag, so the tag must match the one the consumer uses.
        val fragment = activity.supportFragmentManager.findFragmentByTag("RedactionProcessorFragment") as RedactionFragment
        assertSame(document, fragment.document)
        assertEquals(target, fragment.targetUri)

        // Started again while that one runs, nothing more is added.
        start.accept(Uri.fromFile(File(folder.root, "again.pdf")))
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is RedactionFragment })
    }
}
