/*
 * Tests DocumentInfoPresenter on the two-page PDF that TestPdfs writes into a temporary folder:
 * the sections it builds, the Parcelable round trip of an info row, and saving edited info. A file
 * source is added to the document where the file size or a write-back is needed. The read-only
 * case has no source, and saving it only shows the could-not-be-saved toast. The written file is
 * reopened with PDFBox to check that the edited author reached disk.
 */
package docinfo

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.text.format.Formatter
import app.documentinfo.DocumentInfoItem
import app.documentinfo.PageBindingItem
import com.pspdfkit.document.DocumentSource
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewSaveListener
import document.TestPdfs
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
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocumentInfoPresenterTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun sectionsShowTheDocumentsInfoPagesAndSize() {
        val document = TestPdfs.twoPages(folder.root)
        val file = File(folder.root, "two-pages.pdf")
        // The source points at the file twoPages wrote, which lets the presenter report its size.
        document.sources.add(DocumentSource(Uri.fromFile(file)))
        val sections = DocumentInfoPresenter(context, document).loadSectionsAsync().blockingGet()

        // Three sections, in type order 1, 2, 3.
        assertEquals(listOf(1, 2, 3), sections.map { it.type })
        // Rows keyed by title; associate keeps the last value when titles repeat.
        val content = sections[0].items.associate { it.title to it.value }
        assertEquals("Two pages", content["Title"])
        assertEquals("alpha, beta", content["Keywords"])
        assertTrue(sections[0].items.any { it is PageBindingItem })
        val size = sections[2].items.associate { it.title to it.value }
        assertEquals("2", size["Number of pages"])
        // Formatted with the same Formatter, so units and locale match the presenter's text.
        assertEquals(Formatter.formatFileSize(context, file.length()), size["File size"])
    }

    @Test
    fun anInfoRowPutInABundleIsReadBack() {
        val document = TestPdfs.twoPages(folder.root)
        document.sources.add(DocumentSource(Uri.fromFile(File(folder.root, "two-pages.pdf"))))
        val item = DocumentInfoPresenter(context, document).buildSections()[0].items[0]
        val bundle = Bundle().apply { putParcelable("item", item) }
        // Writes the bundle to a Parcel and rewinds it with setDataPosition(0); without the rewind
        // the read would start at the end of the data.
        val copy = Bundle().apply { readFromParcel(Parcel.obtain().apply { bundle.writeToParcel(this, 0); setDataPosition(0) }) }
        // Sets the class loader so that getParcelable can recreate DocumentInfoItem.
        copy.classLoader = DocumentInfoItem::class.java.classLoader
        val read = copy.getParcelable<DocumentInfoItem>("item")!!
        assertEquals(listOf(item.id, item.title, item.value), listOf(read.id, read.title, read.value))
    }

    @Test
    fun savingWritesTheEditedInfoToTheFileAndTellsTheListenersButAReadOnlyDocumentIsNotSaved() {
        // Shared by both presenters, so it shows which documents reached any save listener.
        val saved = ArrayList<PdfDocument>()
        // Without a source the document can't be written back.
        val readOnly = TestPdfs.twoPages(folder.root)
        val presenter = DocumentInfoPresenter(context, readOnly)
        presenter.saveListeners.addListener(OnDocumentInfoViewSaveListener { saved.add(it) })
        presenter.saveDocument()
        // Idles the main looper so the failure toast is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(com.pspdfkit.R.string.pspdf__document_could_not_be_saved), ShadowToast.getTextOfLatestToast())
        assertTrue(saved.isEmpty())

        // A separate folder, so the writable document's file is not the read-only one's.
        val dir = folder.newFolder()
        val document = TestPdfs.twoPages(dir)
        document.sources.add(DocumentSource(Uri.fromFile(File(dir, "two-pages.pdf"))))
        document.documentInfo.author = "Lee Park"
        val writable = DocumentInfoPresenter(context, document)
        writable.saveListeners.addListener(OnDocumentInfoViewSaveListener { saved.add(it) })
        writable.saveDocument()
        // Saving finishes off the main thread; the loop idles the main looper to deliver listener
        // callbacks, for at most 5 seconds.
        val end = System.currentTimeMillis() + 5000
        while (saved.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Only the writable document reached the listeners.
        assertEquals(listOf<PdfDocument>(document), saved)
        // use closes the PDFBox document after the author is read from the saved file.
        Loader.loadPDF(File(dir, "two-pages.pdf")).use { assertEquals("Lee Park", it.documentInformation.author) }
    }
}
