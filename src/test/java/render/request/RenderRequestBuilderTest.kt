/*
 * Checks the render request builders over the TestPdfs document. PlainRenderRequestBuilder takes
 * colour and flags from a PageRenderConfiguration plus setter calls. RegionRenderRequestBuilder
 * copies the region fields, and single fields can be overridden afterwards.
 */
package render.request

import android.graphics.Color
import com.pspdfkit.configuration.rendering.PageRenderConfiguration
import document.TestPdfs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderRequestBuilderTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * One configuration sets the paper colour, grayscale and an 800 by 1000 region at (40, 60), so
     * each builder test reads its own part of it.
     */
    private val configuration = PageRenderConfiguration().apply {
        paperColor = Color.YELLOW
        toGrayscale = true
        regionFullPageWidth = 800
        regionFullPageHeight = 1000
        regionX = 40
        regionY = 60
    }

    @Test
    fun plainRequestCarriesConfigurationAndSetters() {
        val document = TestPdfs.twoPages(folder.root)
        val builder = PlainRenderRequestBuilder(document, 1)
        // withIncludeForms returns the builder itself, whatever its kind.
        assertSame(builder, builder.applyConfiguration(configuration).withRotation(90).withIncludeForms(true))
        val request = builder.build()
        assertSame(document, request.document)
        assertEquals(1, request.pageIndex)
        assertEquals(Color.YELLOW, request.paperColor)
        assertEquals(90, request.rotation)
        // sampleSize 3 and the alpha and sign-here flags are not set in this test, yet these
        // values are expected on the request.
        assertEquals(3, request.sampleSize)
        assertTrue(request.toGrayscale && request.includeForms && request.useAlpha && request.showSignHereOverlay)
    }

    @Test
    fun regionBuilderCopiesTheRegion() {
        val builder = RegionRenderRequestBuilder(TestPdfs.twoPages(folder.root), 0).withRegion(configuration).withRegionX(10)
        // withRegionX after withRegion overrides only x, so y and the full page size stay as the
        // configuration set them.
        assertEquals(listOf(10, 60, 800, 1000), listOf(builder.regionX, builder.regionY, builder.regionFullPageWidth, builder.regionFullPageHeight))
        assertEquals(Color.YELLOW, builder.paperColor)
    }
}
