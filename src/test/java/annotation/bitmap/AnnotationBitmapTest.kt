/*
 * Checks how AnnotationBitmap handles a stamp picture given as PNG bytes. For a stamp already on a
 * page, the bytes are written into the annotation at construction: the picture is ready, not
 * dirty, and decodes from the image resource. For a stamp on no page the bytes are kept, the
 * picture stays dirty and decodes from them. The PDF holds one rubber stamp built with PDFBox and
 * opened through PdfDocument2.
 */
package annotation.bitmap

import android.graphics.RectF
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.internal.jni.NativeDocument
import document.PdfDocument2
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationRubberStamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class AnnotationBitmapTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aStampPictureIsWrittenIntoItsAnnotationAndReadBack() {
        val file = File(folder.root, "stamp.pdf")
        PDDocument().use { pdf ->
            val page = PDPage(PDRectangle.LETTER)
            pdf.addPage(page)
            page.annotations.add(PDAnnotationRubberStamp().apply { rectangle = PDRectangle(100f, 500f, 200f, 100f) })
            pdf.save(file)
        }
        val document = PdfDocument2(NativeDocument(file, null), "stamp")
        val stamp = document.annotationProvider.getAnnotations(0)[0] as StampAnnotation
        // A blank 40 by 20 ARGB image encoded as PNG; only its size is checked after decoding.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB), "png", it) }.toByteArray()

        val picture = AnnotationBitmap(stamp, png)
        // isPending and isReady are both true here; isReady and dirty are what tell this stamp
        // from the unplaced one below.
        assertTrue(picture.isPending)
        assertTrue(picture.isReady())
        assertFalse(picture.dirty)
        // The held bytes are dropped: the picture now comes from the annotation's image resource.
        assertEquals(null, picture.getCompressedBitmap())
        assertTrue(picture.hasImageResource())
        // The 40 by 20 size comes back from the image resource, not from the dropped bytes.
        val decoded = picture.decodeBitmap()!!
        assertEquals(40, decoded.width)
        assertEquals(20, decoded.height)

        // A stamp on no page yet has nowhere to write to: the picture stays to be written once it is added.
        val unplaced = AnnotationBitmap(StampAnnotation(0, RectF(0f, 50f, 50f, 0f), null), png)
        assertFalse(unplaced.isReady())
        assertTrue(unplaced.dirty)
        assertTrue(unplaced.hasImageResource())
        // Until then the picture decodes from the held bytes.
        assertEquals(40, unplaced.decodeBitmap()!!.width)
    }
}
