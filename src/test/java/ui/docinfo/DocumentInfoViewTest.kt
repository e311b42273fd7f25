/*
 * Binds a two-page test PDF with a file source to a DocumentInfoView and reads the adapter's
 * groups and row titles. It compares the rows shown outside and inside edit mode, types a subject,
 * leaves edit mode, waits for the save listener and reads the subject back from the file;
 * unbinding then empties the adapter.
 */
package ui.docinfo

import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.pspdfkit.R
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.DocumentSource
import document.TestPdfs
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewSaveListener
import org.apache.pdfbox.Loader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.styles.OutlineViewStyle
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocumentInfoViewTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns the title text of each row in a group view's content layout, in child order.
     */
    private fun rows(view: android.view.View) = view.findViewById<LinearLayout>(R.id.pspdf__document_info_group_content_layout).let { content ->
        (0 until content.childCount).map { content.getChildAt(it).findViewById<TextView>(R.id.pspdf__document_info_item_title).text.toString() }
    }

    @Test
    fun boundDocumentShowsItsSetInfoAndEditModeShowsEveryRowForEditingAndSavesTheEdits() {
        val document = TestPdfs.twoPages(folder.root)
        val file = File(folder.root, "two-pages.pdf")
        // The file source lets the save write to two-pages.pdf, which PDFBox reads at the end.
        document.sources.add(DocumentSource(Uri.fromFile(file)))
        val view = DocumentInfoView(context)
        val saved = ArrayList<Any>()
        view.saveListeners.addListener(OnDocumentInfoViewSaveListener { saved.add(it) })
        view.applyTheme(OutlineViewStyle(context))
        view.bindDocument(document, PdfConfiguration(emptyList()))
        val adapter = view.contentView.adapter
        // The adapter fills later, so the main looper is idled every 5 ms until it has groups or 5
        // s pass.
        val end = System.currentTimeMillis() + 5000
        while (adapter.count == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals("Content", adapter.getItem(0).title)
        // Outside edit mode unset rows (author, subject, unknown binding) are hidden.
        assertEquals(listOf("Title", "Keywords"), rows(adapter.getView(0, null, FrameLayout(context))))
        assertEquals("Size", adapter.getItem(adapter.count - 1).title)

        view.presenter.setEditing(true)
        // In edit mode the adapter holds three groups, and the first lists every row, unset ones
        // included.
        assertEquals(3, adapter.count)
        val group = adapter.getView(0, null, FrameLayout(context))
        assertEquals(listOf("Title", "Author", "Subject", "Page binding", "Keywords"), rows(group))
        // Child 2 of the first group is Subject, by the row order asserted just above.
        val subject = group.findViewById<LinearLayout>(R.id.pspdf__document_info_group_content_layout).getChildAt(2)
            .findViewById<EditText>(R.id.pspdf__document_info_item_label)
        assertTrue(subject.isEnabled)
        subject.setText("Checkride notes")
        // Leaving edit mode hands the typed subject to the document and saves it to the file.
        view.presenter.setEditing(false)
        // The save listener is called later; this wait shares the earlier deadline, extended by
        // another 5 s.
        while (saved.isEmpty() && System.currentTimeMillis() < end + 5000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        Loader.loadPDF(file).use { assertEquals("Checkride notes", it.documentInformation.subject) }

        // Binding null clears the same adapter to no groups.
        view.bindDocument(null, PdfConfiguration(emptyList()))
        assertEquals(0, adapter.count)
    }
}
