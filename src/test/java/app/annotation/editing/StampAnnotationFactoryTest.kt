/*
 * Checks how StampAnnotationFactory turns a picked image into a stamp on the first page of a
 * two-page test PDF. createStamp gives a single result, read here with blockingGet. For a readable
 * 500 x 250 PNG the stamp box is 250 x 125, centred on the given point unless that would leave the
 * page. For a missing file, the error surfaces from blockingGet instead.
 */
package app.annotation.editing

import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.annotations.StampAnnotation
import document.TestPdfs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.File
import java.io.IOException
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class StampAnnotationFactoryTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aPickedImageBecomesAStampFittedIntoTheDefaultBoxAndOntoThePage() {
        // The first page is 612 x 792; the image is twice as wide as high.
        val document = TestPdfs.twoPages(folder.root)
        val image = File(folder.root, "wide.png")
        ImageIO.write(BufferedImage(500, 250, BufferedImage.TYPE_INT_RGB), "png", image)
        val factory = StampAnnotationFactory(ApplicationProvider.getApplicationContext())

        val centred = factory.createStamp(document, 0, PointF(300f, 400f), Uri.fromFile(image)).blockingGet() as StampAnnotation
        // Centred on (300, 400): 300 ± 125 gives 175 to 425, and 400 ± 62.5 gives 337.5 to 462.5,
        // with top above bottom in page coordinates.
        assertEquals(RectF(175f, 462.5f, 425f, 337.5f), centred.boundingBox)

        // Near the page's corner the stamp is moved onto the page.
        val corner = factory.createStamp(document, 0, PointF(10f, 10f), Uri.fromFile(image)).blockingGet() as StampAnnotation
        // Centred on (10, 10), the box would span -115 to 135 and -52.5 to 72.5, so it is shifted
        // to start at 0 on both axes.
        assertEquals(RectF(0f, 125f, 250f, 0f), corner.boundingBox)

        // An image that can't be read gives no stamp.
        val failure = assertThrows(RuntimeException::class.java) {
            factory.createStamp(document, 0, PointF(300f, 400f), Uri.fromFile(File(folder.root, "gone.png"))).blockingGet()
        }
        // blockingGet wraps the checked IOException in a RuntimeException, so the read failure is
        // found as the cause.
        assertTrue(failure.cause is IOException)
    }
}
