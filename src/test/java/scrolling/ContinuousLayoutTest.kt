package scrolling

import androidx.test.core.app.ApplicationProvider
import app.layout.info.LayoutParams
import app.scroll.LayoutHost
import com.pspdfkit.internal.jni.NativeDocument
import com.pspdfkit.internal.views.document.DocumentView
import document.PdfDocument2
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ContinuousLayoutTest {
    @Test
    fun verticalLayoutStacksPagesAndScrollsToOne() {
        val view = LayoutHost.documentView(3)
        // Width-fitted pages of 1000x2000 with 20 px between them.
        val layout = VerticalPageLayout(view, 1000, 800, 0.5f, 4f, 20, false, LayoutHost.inOrder)
        assertEquals(2020, layout.getPageTop(1))
        assertEquals(800 - 6040, layout.minScrollY)

        layout.scrollToPage(2, false)
        layout.computeScroll()
        assertEquals(0, layout.getPageTop(2))
        assertEquals(2, layout.currentPage)
        assertEquals(2, view.currentPage)
    }

    @Test
    fun horizontalLayoutLinesPagesUpInPositionOrder() {
        val view = LayoutHost.documentView(3)
        view.layout(0, 0, 1000, 800)
        val layout = HorizontalPageLayout(view, 1000, 800, 0.5f, 4f, 20, true, LayoutHost.inOrder)
        // Bounds-fitted pages of 400x800, 20 px apart; the first one starts centered.
        assertEquals(300, layout.getPageLeft(0))
        assertEquals(300 + 420, layout.getPageLeft(1))
        // The 1240 px wide row is then held inside the view, so it starts at the left edge.
        layout.computeScroll()
        assertEquals(0, layout.getPageLeft(0))
        // Scrolling to the last page stops where the row ends at the right edge.
        layout.scrollToPage(2, false)
        layout.computeScroll()
        assertEquals(2, layout.currentPage)
        assertEquals(600, layout.getPageLeft(2))
    }

    @Test
    fun horizontalLayoutSpansPagesOfDifferentWidthsInReversedOrder() {
        val file = File.createTempFile("pages", ".pdf").apply { deleteOnExit() }
        PDDocument().use { pdf ->
            pdf.addPage(PDPage(PDRectangle(500f, 1000f)))
            pdf.addPage(PDPage(PDRectangle(1000f, 1000f)))
            pdf.save(file)
        }
        val view = DocumentView(ApplicationProvider.getApplicationContext(), PdfDocument2(NativeDocument(file, null), file.name))
        // Right to left: the wide second page comes first.
        val reversed = object : LayoutParams {
            override fun toSpreadIndex(pageIndex: Int) = 1 - pageIndex
            override fun toPageIndex(spreadIndex: Int) = 1 - spreadIndex
        }
        val layout = HorizontalPageLayout(view, 1000, 800, 0.5f, 4f, 20, true, reversed)
        // Bounds-fitted widths 800 and 400 with 20 px between them.
        assertEquals(1220f, layout.contentWidth, 0f)
    }
}
