/*
 * Checks how the vertical layout fits a 500x1000 page into a 1000x800 viewport and how a tap
 * zooms. The zoom test attaches the document view to a Robolectric activity before tapping and
 * runs the zoom animation by idling the main looper.
 */
package app.scroll.util

import android.app.Activity
import android.os.Looper
import app.scroll.LayoutHost
import app.scroll.VerticalPageLayout
import com.pspdfkit.utils.Size
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ZoomAndFitTest {
    @Test
    fun pagesFitTheWidthOrTheWholeViewport() {
        val byWidth = VerticalPageLayout(LayoutHost.documentView(1), 1000, 800, 0.5f, 4f, 0, false, LayoutHost.inOrder)
        val inBounds = VerticalPageLayout(LayoutHost.documentView(1), 1000, 800, 0.5f, 4f, 0, true, LayoutHost.inOrder)
        // Fit flag off: the page is scaled by 2 to the 1000 px width, so it is 2000 tall.
        assertEquals(Size(1000f, 2000f), byWidth.pageSizes[0])
        // Fit flag on: scaled by 0.8 to the 800 px height, so it is 400 wide.
        assertEquals(Size(400f, 800f), inBounds.pageSizes[0])
    }

    @Test
    fun doubleTapAtFitZoomAnimatesToTwoAndAHalf() {
        val view = LayoutHost.documentView(2)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        val layout = VerticalPageLayout(view, 1000, 800, 0.5f, 4f, 20, true, LayoutHost.inOrder)

        // One handleTap call at the viewport centre starts the zoom animation.
        layout.handleTap(500, 400)
        assertEquals(true, layout.zoomController.running)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(false, layout.zoomController.running)
        // After 600 ms the animation has ended with zoom at 2.5.
        assertEquals(2.5f, layout.zoom, 0.01f)
    }
}
