/*
 * Checks two spread handlers on a four-page document where page 0 stands alone and pages 1 and 2
 * share a row: SpreadScrollHandler scrolls rows sideways, PagedScroller steps down through them.
 * Both take the same viewport, spacing and fit arguments as the single-page layouts.
 */
package app.scroll.spread

import app.scroll.LayoutHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpreadLayoutTest {
    @Test
    fun spreadsPairPagesAndScrollSideways() {
        val view = LayoutHost.documentView(4)
        // Page 0 stands alone, then 1-2, then 3.
        val layout = SpreadScrollHandler(view, 1000, 800, 0.5f, 4f, 20, true, false, false, LayoutHost.inOrder)
        // -1 marks a page with no partner.
        assertEquals(-1, layout.getPairedPage(0))
        assertEquals(2, layout.getPairedPage(1))
        // Two 400 px pages side by side make an 800 px row.
        assertEquals(800, layout.getRowWidth(2))
        // Three rows at 1020 px steps, so the last starts at 2 x 1020 = 2040.
        assertEquals(2040, layout.maxScroll)
        assertEquals(1, layout.scrollPositionAt(1100, 0))

        layout.goToPage(3, false)
        layout.computeScroll()
        // Page 3 is alone in the third row, which starts at 2040.
        assertEquals(2040, view.scrollX)
        assertEquals(3, view.currentPage)
    }

    @Test
    fun pagedScrollerStepsDownRowByRow() {
        val view = LayoutHost.documentView(4)
        val layout = PagedScroller(view, 1000, 800, 0.5f, 4f, 20, true, false, false, LayoutHost.inOrder)
        layout.goToPage(3, false)
        layout.computeScroll()
        assertEquals(0, view.scrollX)
        // Same rows stepped vertically: the third starts at 2 x 820 = 1640, and x stays at 0.
        assertEquals(1640, view.scrollY)
    }
}
