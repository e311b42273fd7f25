/*
 * Renders a bookmark list adapter inside a Robolectric RecyclerView and checks how row text, drag
 * and swipe gestures reach the host. The fake host records each position report as "name@position"
 * in positions and answers each removal request with allowRemoval, so a test can flip that flag to
 * make the host refuse a swipe. Rows are laid out in a fixed box before any view holder is read,
 * since findViewHolderForAdapterPosition finds no holder for a row that layout has not bound.
 */
package app.outline

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bookmarks.ui.BookmarkSwipeCallback
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.ui.outline.BookmarkViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.docinfo.BookmarkListView
import ui.docinfo.ListenerBinding

@RunWith(RobolectricTestRunner::class)
class BookmarkListTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Holds "name@position" entries in the order the host received them.
     */
    private val positions = ArrayList<String>()
    /**
     * Returned by the host for every removal request; false makes a swipe leave the list
     * unchanged.
     */
    private var allowRemoval = true
    private val host = object : BookmarkViewAdapter {
        override fun onBookmarkClicked(bookmark: Bookmark) {}
        override fun onBookmarkPositionSet(bookmark: Bookmark, position: Int) { positions.add("${bookmark.name}@$position") }
        override fun onBookmarkRemove(bookmark: Bookmark) = allowRemoval
    }

    /**
     * Measures with EXACTLY specs at 1000x2000 and lays out at the same size, so the
     * LinearLayoutManager binds every row of these short lists; call it again after the data
     * changes so positions map to the new holders.
     */
    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
    }

    @Test
    fun rowsAreDraggedToReorderAndSwipedAwayOnlyWhenTheHostRemovesThem() {
        val listView = BookmarkListView().apply { bookmarkViewAdapter = host }
        val adapter = BookmarkAdapter(context, ListenerBinding(listView))
        adapter.bookmarks = mutableListOf(Bookmark("Intro", 0), Bookmark("Charts", 3), Bookmark("Index", 9))
        val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        recyclerView.layOut()
        val row = recyclerView.findViewHolderForAdapterPosition(1) as BookmarkViewHolder
        assertEquals("Charts", row.titleView.text.toString())
        // Bookmark pages are 0-based: "Charts" was given page index 3 and shows as "Page 4".
        assertEquals("Page 4", row.pageNumberView.text.toString())

        val callback = BookmarkSwipeCallback(adapter)
        // Gestures stay off until the list allows them.
        assertEquals(0, callback.getMovementFlags(recyclerView, row))
        callback.interactionEnabled = true
        // In ItemTouchHelper terms, drag flags 3 are UP (1) plus DOWN (2), and swipe flags 4 are
        // LEFT only.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(3, 4), callback.getMovementFlags(recyclerView, row))

        // Dragging row 0 onto position 2 moves "Intro" to the end, and the other two shift up by
        // one.
        callback.onMove(recyclerView, recyclerView.findViewHolderForAdapterPosition(0)!!, recyclerView.findViewHolderForAdapterPosition(2)!!)
        assertEquals(listOf("Charts", "Index", "Intro"), adapter.bookmarks.map { it.name })
        // Lays out again so positions 0 to 2 return the holders of the reordered rows.
        recyclerView.layOut()

        allowRemoval = false
        // Row 1 is now "Index"; the host refuses, so all three bookmarks stay.
        callback.onSwiped(recyclerView.findViewHolderForAdapterPosition(1)!!, ItemTouchHelper.LEFT)
        assertEquals(3, adapter.itemCount)
        allowRemoval = true
        // Drops any earlier reports, so the check below sees only what the accepted swipe sends.
        positions.clear()
        callback.onSwiped(recyclerView.findViewHolderForAdapterPosition(1)!!, ItemTouchHelper.LEFT)
        // After a move, the host first learns every bookmark's new position.
        assertEquals(listOf("Charts@0", "Index@1", "Intro@2"), positions)
        // The accepted swipe removed "Index", the bookmark the move had put at position 1.
        assertEquals(listOf("Charts", "Intro"), adapter.bookmarks.map { it.name })
    }

    @Test
    fun aTapOnARowBeingSwipedAwayIsIgnored() {
        val listView = BookmarkListView().apply { bookmarkViewAdapter = host }
        val adapter = BookmarkAdapter(context, ListenerBinding(listView))
        adapter.bookmarks = mutableListOf(Bookmark("Intro", 0), Bookmark("Charts", 3))
        val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        recyclerView.layOut()
        val row = recyclerView.findViewHolderForAdapterPosition(1) as BookmarkViewHolder

        // The swipe removes "Charts" before the tap, so the tap lands on a row that is no longer
        // in the list.
        BookmarkSwipeCallback(adapter).apply { interactionEnabled = true }.onSwiped(row, ItemTouchHelper.LEFT)
        row.itemView.performClick()
        // Only "Intro" remains and the stale tap changed nothing.
        assertEquals(listOf("Intro"), adapter.bookmarks.map { it.name })
    }
}
