/*
 * Checks the vertical and horizontal page layouts on documents of 500x1000 pages in a 1000x800
 * viewport with 20 px between slots. A page fits at 400x800, each slot spans one viewport plus 20
 * px, so slot starts step by 820 vertically and 1020 sideways, and goToPage, fling and
 * smoothScrollBy move the view only once computeScroll runs.
 */
package app.scroll

import com.pspdfkit.utils.Size
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PagedLayoutTest {
    @Test
    fun verticalLayoutGivesEachPageAViewportHighSlot() {
        val view = LayoutHost.documentView(3)
        val layout = VerticalPageLayout(view, 1000, 800, 0.5f, 4f, 20, true, LayoutHost.inOrder)
        assertEquals(Size(400f, 800f), layout.getPageSize(0))
        // Three slots of 820 px: scrolling stops at the start of the last one, 2 x 820 = 1640.
        assertEquals(1640, layout.maxScrollY)
        assertEquals(1, layout.getScrollPageAt(0, 500))

        layout.goToPage(2, false)
        // Applies the jump to the view, which then reports page 2 as current.
        layout.computeScroll()
        assertEquals(1640, view.scrollY)
        assertEquals(2, view.currentPage)
        // The page is centered across its slot.
        assertEquals(300, layout.getPageLeft(2))
    }

    @Test
    fun aFastFlingFromAFittedPageMovesOneSlot() {
        val view = LayoutHost.documentView(3)
        val layout = VerticalPageLayout(view, 1000, 800, 0.5f, 4f, 20, true, LayoutHost.inOrder)
        layout.onBeginScroll()
        // The fling is accepted, and after 500 ms of main-looper time it stops exactly one slot
        // down at 820.
        assertTrue(layout.fling(0, 3000))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        layout.computeScroll()
        assertEquals(820, view.scrollY)
    }

    @Test
    fun aFittedPagePannedRightIsCenteredAgain() {
        val view = LayoutHost.documentView(1)
        val layout = VerticalPageLayout(view, 1000, 800, 0.5f, 4f, 20, true, LayoutHost.inOrder)
        // Pans so that x 300 comes to the center: the page sits 200 px right of centered.
        layout.smoothScrollBy(300, 400, 0)
        layout.computeScroll()
        // Offset 500 is 200 px right of the centered 300.
        assertEquals(500, layout.pageOffsetX)

        // Animated recentering, finished by idling the main looper for 500 ms.
        layout.ensurePageCentered(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        layout.computeScroll()
        assertEquals(300, layout.pageOffsetX)
    }

    @Test
    fun horizontalLayoutPlacesSlotsSideBySide() {
        val layout = HorizontalPageLayout(LayoutHost.documentView(3), 1000, 800, 0.5f, 4f, 20, true, LayoutHost.inOrder)
        // Two slot steps of 1020 each.
        assertEquals(2040, layout.maxScrollX)
        // Three slots of 1020 less the 20 px gap after the last one.
        assertEquals(3040, layout.scrollExtent)
        assertEquals(1, layout.getScrollPageAt(600, 0))
        // Slot 1 starts at 1020, and the 400 px page sits 300 px in, centered in the 1000 px slot.
        assertEquals(1020 + 300, layout.getPageLeft(1))
    }
}
