/*
 * Tests MarkupAnnotations on a one-page PDF written with PDFBox and reopened through PdfDocument2.
 * findMatchingAnnotation returns the existing annotation of the requested markup type and colour
 * whose area overlaps the new rects. When none qualifies it returns the shared placeholder object.
 * mergeRects adds only the rects that are not already covered.
 */
package app.markup

import android.graphics.RectF
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.HighlightAnnotation
import com.pspdfkit.annotations.UnderlineAnnotation
import com.pspdfkit.internal.jni.NativeDocument
import document.PdfDocument2
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.graphics.color.PDColor
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationHighlight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MarkupAnnotationsTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** One page with a yellow highlight over (100, 700)-(300, 680) in PDF coordinates. */
    private fun highlightedDocument(): PdfDocument2 {
        val file = File(folder.root, "highlighted.pdf")
        PDDocument().use { pdf ->
            val page = PDPage(PDRectangle.LETTER)
            pdf.addPage(page)
            val highlight = PDAnnotationHighlight()
            // PDFBox takes x, y, width and height, so this spans x 100 to 300 and y 680 to 700.
            // PdfDocument2 reports it with top 700 above bottom 680.
            highlight.rectangle = PDRectangle(100f, 680f, 200f, 20f)
            highlight.color = PDColor(floatArrayOf(1f, 1f, 0f), PDDeviceRGB.INSTANCE)
            page.annotations.add(highlight)
            pdf.save(file)
        }
        return PdfDocument2(NativeDocument(file, null), "highlighted")
    }

    @Test
    fun findsTheHighlightOfTheSameColourOverlappingTheNewRects() {
        val document = highlightedDocument()
        val yellow = 0xFFFFFF00.toInt()
        // The new rect runs from x 250 to 350 and overlaps the highlight's 100 to 300. The second
        // miss below starts at x 400, past the highlight's right edge.
        val found = MarkupAnnotations.findMatchingAnnotation(document, 0, AnnotationType.HIGHLIGHT, yellow, 1f, listOf(RectF(250f, 690f, 350f, 670f)))
        assertEquals(AnnotationType.HIGHLIGHT, found.type)
        assertEquals(RectF(100f, 700f, 300f, 680f), found.boundingBox)

        // Another colour, or rects beside it, find nothing: the shared placeholder comes back.
        assertSame(MarkupAnnotations.placeholderAnnotation,
            MarkupAnnotations.findMatchingAnnotation(document, 0, AnnotationType.HIGHLIGHT, 0xFF00FF00.toInt(), 1f, listOf(RectF(250f, 690f, 350f, 670f))))
        assertSame(MarkupAnnotations.placeholderAnnotation,
            MarkupAnnotations.findMatchingAnnotation(document, 0, AnnotationType.HIGHLIGHT, yellow, 1f, listOf(RectF(400f, 690f, 500f, 670f))))
        // Only markup types may be looked for.
        assertThrows(IllegalArgumentException::class.java) {
            MarkupAnnotations.findMatchingAnnotation(document, 0, AnnotationType.SQUARE, yellow, 1f, listOf(RectF(250f, 690f, 350f, 670f)))
        }
    }

    @Test
    fun mergedRectsDropThoseInsideOthersAndAreNormalized() {
        val annotation = UnderlineAnnotation(0, listOf(RectF(10f, 100f, 50f, 90f)))
        // A rect given flipped, one inside the existing rect, and one containing another new one.
        MarkupAnnotations.mergeRects(annotation, listOf(RectF(200f, 80f, 60f, 70f), RectF(20f, 98f, 30f, 92f), RectF(100f, 78f, 150f, 72f)))
        // The flipped rect becomes (60, 80, 200, 70). (20, 98, 30, 92) lies inside the existing
        // (10, 100, 50, 90) and is dropped. (100, 78, 150, 72) lies inside the normalized rect and
        // is dropped too.
        assertEquals(listOf(RectF(10f, 100f, 50f, 90f), RectF(60f, 80f, 200f, 70f)), annotation.rects)
        // The bounding box is the union of the kept rects: left 10, top 100, right 200, bottom 70.
        assertEquals(RectF(10f, 100f, 200f, 70f), annotation.boundingBox)
    }
}
