package app.scroll

import androidx.test.core.app.ApplicationProvider
import app.layout.info.LayoutParams
import com.pspdfkit.internal.jni.NativeDocument
import com.pspdfkit.internal.views.document.DocumentView
import document.PdfDocument2
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import java.io.File

/** The host's part for the layout tests: a document of equal 500x1000 pages in a document view. */
object LayoutHost {
    fun documentView(pageCount: Int): DocumentView {
        val file = File.createTempFile("pages", ".pdf").apply { deleteOnExit() }
        PDDocument().use { pdf ->
            repeat(pageCount) { pdf.addPage(PDPage(PDRectangle(500f, 1000f))) }
            pdf.save(file)
        }
        val document = PdfDocument2(NativeDocument(file, null), file.name)
        return DocumentView(ApplicationProvider.getApplicationContext(), document)
    }

    /** Left-to-right order: every page sits at its own position. */
    val inOrder = object : LayoutParams {
        override fun toSpreadIndex(pageIndex: Int) = pageIndex
        override fun toPageIndex(spreadIndex: Int) = spreadIndex
    }
}
