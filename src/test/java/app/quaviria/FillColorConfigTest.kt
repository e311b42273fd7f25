/*
 * Checks that a fill colour config with nothing set offers the shared default fill colours, uses
 * black as its default fill and allows the custom colour picker.
 */
package app.quaviria

import android.graphics.Color
import app.annotation.layout.AnnotationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FillColorConfigTest {
    @Test
    fun unconfiguredFillColorsFallBackToTheDefaults() {
        val config = FillColorConfig()
        assertEquals(AnnotationUtils.defaultFillColors, config.availableFillColors)
        assertEquals(Color.BLACK, config.defaultFillColor)
        assertTrue(config.customColorPickerEnabled())
    }
}
