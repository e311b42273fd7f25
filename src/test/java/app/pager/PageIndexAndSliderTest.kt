/*
 * Checks three pager helpers: the mapping between page and spread indexes with and without a cover
 * page, the seek listener that feeds a value slider, and the page change listener that asks a
 * wrap-content pager to measure again.
 */
package app.pager

import android.widget.SeekBar
import androidx.test.core.app.ApplicationProvider
import app.layout.info.PageIndexMapper
import com.pspdfkit.internal.ui.views.ValueSliderView
import com.pspdfkit.internal.ui.views.WrapContentViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageIndexAndSliderTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun pagesAndSpreadsSwapNeighboursBothWays() {
        val withCover = PageIndexMapper(6, true)
        // With a cover, page 0 stays first, each following pair swaps (1 and 2, 3 and 4), and the
        // unpaired last page 5 maps to itself.
        assertEquals(listOf(0, 2, 1, 4, 3, 5), (0..5).map { withCover.toSpreadIndex(it) })
        val noCover = PageIndexMapper(5, false)
        // Without a cover, pairs start at 0 (0 and 1, 2 and 3), and the lone last page 4 maps to
        // itself.
        assertEquals(listOf(1, 0, 3, 2, 4), (0..4).map { noCover.toPageIndex(it) })
    }

    @Test
    fun seekBarProgressIsClampedIntoTheSlider() {
        val slider = ValueSliderView(context)
        val reported = mutableListOf<Int>()
        slider.setListener { reported += it }
        val listener = ValueSliderSeekListener(100, slider)
        // 120 exceeds the maximum of 100, so the slider is set to 100 and reports 100 once.
        listener.onProgressChanged(SeekBar(context), 120, true)
        assertEquals(100, slider.value)
        assertEquals(listOf(100), reported)
    }

    @Test
    fun selectingAPageMeasuresThePagerAgain() {
        val pager = WrapContentViewPager(context)
        // Measuring and laying out first clears the pending layout request, so the assertion shows
        // a new one.
        pager.measure(0, 0)
        pager.layout(0, 0, 100, 100)
        PageChangeListener(pager).onPageSelected(1)
        assertTrue(pager.isLayoutRequested)
    }
}
