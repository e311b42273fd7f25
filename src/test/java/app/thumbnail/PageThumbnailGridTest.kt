/*
 * Drives the page thumbnail adapter inside a thumbnail grid list laid out at 400 by 2000 pixels.
 * It checks labels, thumbnail height, asynchronous rendering, clicks, selection and drag
 * callbacks. Each callback of the editor object appends a short string to events, so the final
 * assertion checks both which callbacks fired and their order. The grid object holds the selection
 * mode, the selected positions and the dragging flag, which the adapter and the drag callback read
 * and change.
 */
package app.thumbnail

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.drawable.CrossfadeBitmapDrawable
import app.outline.PageThumbnailAdapter
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.views.document.editor.ThumbnailGridRecyclerView
import com.pspdfkit.internal.views.document.editor.a_2
import document.TestPdfs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PageThumbnailGridTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Shared by every override below and compared in full at the end of the test.
     */
    private val events = ArrayList<String>()
    private val editor = object : a_2 {
        override fun onPageClick(position: Int) { events.add("click $position") }
        override fun onPageLongClick(position: Int) { events.add("long click $position") }
        override fun onPageSelectionStateChanged() { events.add("selection") }
        override fun onStartDraggingPages() { events.add("drag") }
        override fun onStopDraggingPages() { events.add("drop") }
    }

    @Test
    fun thumbnailsShowLabelsRenderInTurnAndAnswerClicksSelectionAndDrags() {
        val document = TestPdfs.twoPages(folder.root)
        val grid = ThumbnailAdapter2()
        val adapter = PageThumbnailAdapter(context, document, LabelStyle(0, 0), editor, grid, PdfConfiguration(emptyList()), 120, true, true)
        val recyclerView = ThumbnailGridRecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // Exact measure and layout make the list bind its visible rows, so view holders exist for
        // positions 0 and 1.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 400, 2000)
        // The first row's holder; its height check follows from a Letter page of 612 by 792 points
        // scaled to width 120, which gives 120 × 792 / 612 ≈ 155.3, asserted as 155.
        val first = recyclerView.findViewHolderForAdapterPosition(0) as ThumbnailViewHolder
        val view = first.itemView as ThumbnailItemView
        assertEquals("A-1", view.getItemLabelText())
        // A Letter page at width 120 is 155 high.
        assertEquals(155, view.getThumbnailView().layoutParams.height)

        // Rendering starts once binding pauses; each finished thumbnail starts the next.
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five seconds, advancing the main looper 100 ms at a time, until the
        // thumbnail's drawable becomes a CrossfadeBitmapDrawable.
        while (!(view.getThumbnailDrawable() is CrossfadeBitmapDrawable) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        assertTrue(view.getThumbnailDrawable() is CrossfadeBitmapDrawable)

        // Outside selection mode the click is reported as a page click, which produces the "click
        // 0" entry.
        view.performClick()
        grid.selectionMode = true
        // The holder is bound again so the row picks up the new selection mode before the second
        // click.
        grid.onBind(first)
        // In selection mode the same click selects position 0 and fires the selection callback,
        // not a page click.
        view.performClick()
        assertTrue(grid.selectedPositions.contains(0))
        assertTrue(view.checkBox.isActivated)

        val drag = GridDragCallback(recyclerView)
        // Starting a drag sets the grid's dragging flag and fires the drag-start callback.
        drag.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG)
        assertTrue(grid.dragging)
        // Moving the first row onto the second is accepted.
        assertTrue(drag.onMove(recyclerView, first, recyclerView.findViewHolderForAdapterPosition(1)!!))
        // Clearing the view ends the drag: the drop callback fires and the flag goes back to
        // false.
        drag.clearView(recyclerView, first)
        // No long-click entry is expected, since no long press is ever performed.
        assertEquals(listOf("click 0", "selection", "drag", "drop"), events)
        assertEquals(false, grid.dragging)
    }
}
