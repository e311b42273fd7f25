/*
 * Runs the print adapter on a real three-page Letter PDF made with PDFBox through both phases of
 * printing. onLayout reports the page count and file name through the layout callback and leaves
 * the worker's document ready; onWrite then renders a chosen page range into a file descriptor,
 * and the written PDF is read back with PDFBox. Each phase is awaited on its own CountDownLatch
 * with a 20 second limit, and a write before any layout must fail at once.
 */
package app.print2

import android.net.Uri
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentInfo
import androidx.test.core.app.ApplicationProvider
import app.print.PrintLayoutCallback
import app.print.PrintWriteCallback
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.printing.PrintOptions
import com.pspdfkit.document.processor.PdfProcessorTask
import document.InternalPdfDocument
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PrintAdapterTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private var info: PrintDocumentInfo? = null
    private var written: Array<PageRange>? = null
    private var failed = false
    /**
     * Counted down once by the layout callback, on success or on failure; the write phase uses a
     * latch of its own.
     */
    private val done = CountDownLatch(1)

    private val layoutCallback = object : PrintLayoutCallback() {
        override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) { this@PrintAdapterTest.info = info; done.countDown() }
        override fun onLayoutFailed(error: CharSequence?) { failed = true; done.countDown() }
    }

    /**
     * Writes three Letter pages, each with a filled 200x100 rectangle at (50, 50), to handbook.pdf
     * in the cache dir, opens it, and builds an adapter that flattens annotations and prints from
     * a processor task made from the same document.
     */
    private fun adapter(): PrintAdapter {
        val file = File(context.cacheDir, "handbook.pdf")
        PDDocument().use { pdf ->
            repeat(3) {
                val page = PDPage(PDRectangle.LETTER)
                pdf.addPage(page)
                PDPageContentStream(pdf, page).use { it.addRect(50f, 50f, 200f, 100f); it.fill() }
            }
            pdf.save(file)
        }
        val document = PdfDocumentLoader.openDocument(context, Uri.fromFile(file)) as InternalPdfDocument
        return PrintAdapter(context, document, PrintOptions(null, PdfProcessorTask.AnnotationProcessingMode.FLATTEN),
            PdfProcessorTask.fromDocument(document), null)
    }

    @Test
    fun layoutCountsThePrintCopysPagesAndWriteRendersTheChosenOnesOnTheMedia() {
        val adapter = adapter()
        // A5 media at 36 dpi in monochrome; the written pages must take the A5 width.
        val attributes = PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A5)
            .setResolution(PrintAttributes.Resolution("low", "low", 36, 36))
            .setColorMode(PrintAttributes.COLOR_MODE_MONOCHROME).build()
        // Null old attributes make this the first layout.
        adapter.onLayout(null, attributes, CancellationSignal(), layoutCallback, null)
        assertTrue(done.await(20, TimeUnit.SECONDS))
        assertEquals(3, info!!.pageCount)
        // The print name comes from the file name.
        assertEquals("handbook.pdf", info!!.name)
        assertTrue(adapter.worker.documentReady)

        val output = File(context.cacheDir, "printed.pdf")
        val writeDone = CountDownLatch(1)
        // MODE_CREATE makes printed.pdf if it does not exist yet.
        val destination = ParcelFileDescriptor.open(output, ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE)
        // PageRange(1, 2) covers 0-based pages 1 and 2, the second and third, so two pages are
        // written.
        adapter.onWrite(arrayOf(PageRange(1, 2)), destination, CancellationSignal(), object : PrintWriteCallback() {
                override fun onWriteFinished(pages: Array<PageRange>) { written = pages; writeDone.countDown() }
                override fun onWriteFailed(error: CharSequence?) { failed = true; writeDone.countDown() }
            })
        assertTrue(writeDone.await(20, TimeUnit.SECONDS))
        // Closed before the file is read back.
        destination.close()
        Loader.loadPDF(output).use { pdf ->
            assertEquals(2, pdf.numberOfPages)
            // Width in points is the A5 width in thousandths of an inch times 72 over 1000, so
            // pages are resized from Letter's 612 points to the media.
            assertEquals(PrintAttributes.MediaSize.ISO_A5.widthMils * 72f / 1000f, pdf.getPage(0).mediaBox.width, 0.1f)
        }
    }

    @Test
    fun writeBeforeAnyLayoutFailsAtOnce() {
        // Starts as "unset", so null afterwards shows onWriteFailed ran and was given a null
        // message.
        var error: CharSequence? = "unset"
        // No onLayout came first, and the destination is null.
        adapter().onWrite(arrayOf(PageRange.ALL_PAGES), null, CancellationSignal(), object : PrintWriteCallback() {
            override fun onWriteFailed(message: CharSequence?) { error = message }
        })
        // The failure was delivered before onWrite returned, since nothing waits here.
        assertNull(error)
    }
}
