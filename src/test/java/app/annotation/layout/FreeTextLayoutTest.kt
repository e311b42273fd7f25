/*
 * Checks the sizing helpers of FreeTextLayout on free-text annotations placed on a 612 x 792 page.
 * A fake configuration registry decides whether resizing is enabled, which switches applyResizing
 * between growing the box to fit its text and leaving it alone. applyScaleModes, with a fixed
 * width and a scaled height, is compared against measureTextSize. updateCallout is checked for
 * where the callout line meets the box and for how far the insets and the box grow to reach the
 * tip.
 */
package app.annotation.layout

import android.graphics.PointF
import android.graphics.RectF
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
import com.pspdfkit.annotations.configuration.FreeTextAnnotationConfiguration
import com.pspdfkit.utils.EdgeInsets
import com.pspdfkit.utils.FreeTextAnnotationUtils.ScaleMode
import com.pspdfkit.utils.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class FreeTextLayoutTest {
    private val page = Size(612f, 792f)

    /**
     * Answers only for FREETEXT, with a configuration whose horizontal and vertical resizing both
     * follow the flag; any other type gets null.
     */
    private fun registry(resizable: Boolean) = object : AnnotationConfigurationRegistry {
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(type: AnnotationType, configurationClass: Class<T>): T? =
            if (type != AnnotationType.FREETEXT) null else object : FreeTextAnnotationConfiguration {
                override fun isHorizontalResizingEnabled() = resizable
                override fun isVerticalResizingEnabled() = resizable
            } as T
    }

    @Test
    fun resizableTextBoxGrowsToItsTextDownwardsFromItsTop() {
        val text = "A free-text note that needs far more room than the box it starts in"
        // Starts 50 wide and 10 high, too small for the text; in page coordinates, top 700 lies
        // above bottom 690.
        val annotation = FreeTextAnnotation(0, RectF(100f, 700f, 150f, 690f), text)
        FreeTextLayout.applyResizing(annotation, registry(resizable = true), page, null)
        val box = annotation.boundingBox
        assertEquals(100f, box.left, 0.01f)
        assertEquals(700f, box.top, 0.01f)
        // Growth is bounded by the page width, and the left and top edges stay put, so the box
        // extends to the right and downwards.
        assertTrue("grew: $box", box.width() > 50f && box.width() <= page.width && box.top - box.bottom > 10f)

        // Without resizing the box keeps its size.
        val fixed = FreeTextAnnotation(0, RectF(100f, 700f, 150f, 690f), text)
        FreeTextLayout.applyResizing(fixed, registry(resizable = false), page, null)
        assertEquals(RectF(100f, 700f, 150f, 690f), fixed.boundingBox)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFixedWidthBoxWrapsItsTextInsideBothBorderSides() {
        val text = "A free-text note that needs far more room than the box it starts in"
        val annotation = FreeTextAnnotation(0, RectF(100f, 700f, 200f, 690f), text)
        annotation.borderWidth = 10f
        FreeTextLayout.applyScaleModes(annotation, page, ScaleMode.FIXED, ScaleMode.SCALE, null)
        // 100 wide, less a padding of 15 and a border of 10 on each side, leaves 50 for the text.
        val wrapped = FreeTextLayout.measureTextSize(annotation, 50f, null)
        // After applyScaleModes, the box height must equal the measured height of the text wrapped
        // at 50.
        assertEquals(wrapped.height, annotation.boundingBox.top - annotation.boundingBox.bottom, 0.01f)
    }

    @Test
    fun calloutLineAttachesToTheEdgeFacingItsTip() {
        val annotation = FreeTextAnnotation(0, RectF(100f, 700f, 200f, 650f), "Callout")
        annotation.intent = FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT
        // updateCallout replaces the point at index 1 with the point where the line meets the box.
        annotation.callOutPoints = mutableListOf(PointF(50f, 750f), PointF(0f, 0f))
        FreeTextLayout.updateCallout(annotation, 0)
        // The tip is up and to the left, nearer the left edge: the line ends mid-left.
        assertEquals(PointF(100f, 675f), annotation.callOutPoints[1])
        // Insets make room for the tip plus a 16.5 pt margin (15 + 1.5 x border width 1).
        assertEquals(EdgeInsets(66.5f, 66.5f, 0f, 0f), annotation.textInsets)
        // Left is the tip's x of 50 less the 16.5 margin, giving 33.5, and top is the tip's y of
        // 750 plus 16.5, giving 766.5; equivalently 100 − 66.5 and 700 + 66.5. The mid-left point
        // (100, 675) lies halfway between top 700 and bottom 650.
        assertEquals(RectF(33.5f, 766.5f, 200f, 650f), annotation.boundingBox)
    }
}
