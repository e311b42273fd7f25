/*
 * Checks that SearchResultAdapter fills a search row with the page reference and the highlighted
 * snippet. It uses a three-page PDF written with PDFBox whose page labels are lower-case roman
 * numerals. The labelled adapter shows the page's label, and the unlabelled one shows a page
 * number. The second adapter reuses the first row, so stale text must be cleared.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.R
import com.pspdfkit.datastructures.Range
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.search.SearchResult
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDPageLabelRange
import org.apache.pdfbox.pdmodel.common.PDPageLabels
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchResultAdapterTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Three pages labelled in lower-case roman numerals. */
    private fun document() = File(context.cacheDir, "labelled.pdf").let { file ->
        PDDocument().use { pdf ->
            repeat(3) { pdf.addPage(PDPage()) }
            // One label range starting at page 0 covers all three pages, so index 2 gets the label
            // "iii".
            pdf.documentCatalog.pageLabels = PDPageLabels(pdf).apply {
                setLabelItem(0, PDPageLabelRange().apply { style = PDPageLabelRange.STYLE_ROMAN_LOWER })
            }
            pdf.save(file)
        }
        // PDFBox writes and closes the file before the SDK opens it.
        PdfDocumentLoader.openDocument(context, Uri.fromFile(file))
    }

    /**
     * Both colours are passed so the test can check that pageTextColor reaches the page view; the
     * layout is the SDK's own search row.
     */
    private fun adapter(showPageLabels: Boolean) = SearchResultAdapter(
        FrameLayout(context),
        SearchStyle().apply { highlightBackgroundColor = 0xFFFFEB3B.toInt(); pageTextColor = 0xFF333333.toInt() },
        R.layout.pspdf__search_item,
        showPageLabels,
    )

    @Test
    fun rowsShowThePageAndTheSnippetWithTheMatchHighlighted() {
        val document = document()
        val adapter = adapter(showPageLabels = true)
        // Range(10, 4) marks characters 10 to 14 of the snippet, which spell "fuel".
        adapter.results.add(SearchResult(document, 2, SearchResult.TextSnippet("check the fuel level", Range(10, 4))))
        val row = adapter.getView(0, null, FrameLayout(context))
        val page = row.findViewById<TextView>(R.id.pspdf__search_item_page)
        assertEquals("iii", page.text.toString())
        assertEquals(0xFF333333.toInt(), page.currentTextColor)
        val snippet = row.findViewById<TextView>(R.id.pspdf__search_item_snippet).text as Spanned
        val highlight = snippet.getSpans(0, snippet.length, BackgroundColorSpan::class.java).single()
        assertEquals("fuel", snippet.substring(snippet.getSpanStart(highlight), snippet.getSpanEnd(highlight)))

        // Without labels the page is numbered from 1; a result without a snippet empties the reused row.
        val plain = adapter(showPageLabels = false)
        plain.results.add(SearchResult(document, 2, null))
        // Passing the earlier row as convertView rebinds the same views, which is why the old page
        // view is checked below.
        val reused = plain.getView(0, row, FrameLayout(context))
        // Index 2 plus one gives the 3 in "Page 3".
        assertEquals("Page 3", page.text.toString())
        assertEquals("", reused.findViewById<TextView>(R.id.pspdf__search_item_snippet).text.toString())
    }
}
