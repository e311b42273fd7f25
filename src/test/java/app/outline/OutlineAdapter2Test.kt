/*
 * Tests the outline adapter that turns a tree of outline elements into a flat list of visible
 * rows. Loading and searching report later through the loaded and empty-state listeners, so the
 * tests wait with awaitMain, which runs queued main-looper work until a condition holds.
 * expandItem, collapseItem and the expand icon change visibleItems at once, while a search
 * replaces them with the matches under their parents and an empty query brings back the collapsed
 * tree.
 */
package app.outline

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pspdfkit.R
import com.pspdfkit.annotations.actions.GoToAction
import com.pspdfkit.document.OutlineElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OutlineAdapter2Test {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Null until the adapter first reports whether it has no rows to show.
     */
    private var empty: Boolean? = null
    /**
     * Set by the loaded listener; every test waits for it before touching the adapter.
     */
    private var loaded = false

    /**
     * Builds an element whose go-to action holds a 0-based page index; by default it is collapsed
     * and has no children.
     */
    private fun element(title: String, page: Int, expanded: Boolean = false, children: List<OutlineElement> = emptyList()) =
        OutlineElement.Builder(title).setAction(GoToAction(page)).setExpanded(expanded).setChildren(children).build()

    /**
     * Polls for up to five seconds, idling the Robolectric main looper and sleeping 5 ms between
     * checks so posted results get delivered, then asserts the condition so a timeout fails the
     * test.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    /**
     * Every visible row in these outlines is an OutlineItem, so the cast holds; the titles come
     * back in display order.
     */
    private fun titles(adapter: OutlineAdapter2) = adapter.visibleItems.map { (it as OutlineItem).element.title }

    @Test
    fun loadsCollapsedOutlineExpandsCollapsesAndSearches() {
        val chapter = element("Chapter 1", 0, children = listOf(element("Section A", 1), element("Section B", 2)))
        val adapter = OutlineAdapter2(
            context, listOf(chapter, element("Appendix", 4)), RecyclerView(context), OutlineClickListener { },
            OnEmptyStateListener { empty = it }, OnOutlineLoadedListener { loaded = true }, "",
        )
        awaitMain { loaded }
        // Loaded collapsed: only the two top-level elements show and the sections stay hidden.
        assertEquals(listOf("Chapter 1", "Appendix"), titles(adapter))

        // Expanding row 0 inserts its two children directly after it, ahead of "Appendix".
        adapter.expandItem(0)
        assertEquals(listOf("Chapter 1", "Section A", "Section B", "Appendix"), titles(adapter))
        adapter.collapseItem(0)
        assertEquals(listOf("Chapter 1", "Appendix"), titles(adapter))

        // The appendix row shows its 1-based page number.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 1) as OutlineViewHolder
        // Position 1 in the collapsed list is "Appendix", whose go-to page index 4 must show as 5.
        adapter.onBindViewHolder(holder, 1)
        assertEquals("5", holder.pageNumberView.text.toString())

        // A search shows the matches under their parent, whatever was collapsed.
        adapter.search("SEC")
        // The row count is polled because the search result comes later; "SEC" matches both
        // sections regardless of case, and their parent stays as the first row.
        awaitMain { adapter.visibleItems.size == 3 }
        assertEquals(listOf("Chapter 1", "Section A", "Section B"), titles(adapter))
        assertEquals(false, empty)
        adapter.search("nothing like it")
        // Nothing matches, so the adapter reports the empty state and holds no rows.
        awaitMain { empty == true }
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun clearingTheSearchBringsBackTheCollapsedOutlineAndItsExpandIconWorksAgain() {
        val chapter = element("Chapter 1", 0, children = listOf(element("Section A", 1), element("Section B", 2)))
        val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val adapter = OutlineAdapter2(
            context, listOf(chapter, element("Appendix", 4)), recyclerView, OutlineClickListener { },
            OnEmptyStateListener { empty = it }, OnOutlineLoadedListener { loaded = true }, "",
        )
        awaitMain { loaded }
        recyclerView.adapter = adapter
        adapter.search("appendix")
        awaitMain { adapter.visibleItems.size == 1 }
        // No wait here: clearing the query restores the tree at once, with "Chapter 1" collapsed
        // as it was before the search.
        adapter.search("")
        assertEquals(listOf("Chapter 1", "Appendix"), titles(adapter))

        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 480, 800)
        // Child 0 is the "Chapter 1" row; its expand icon must still work after a search was shown
        // and cleared.
        recyclerView.getChildAt(0).findViewById<View>(R.id.pspdf__outline_expand_group).performClick()
        assertEquals(listOf("Chapter 1", "Section A", "Section B", "Appendix"), titles(adapter))
    }

    @Test
    fun tappingTheExpandIconOfACollapsedChapterOpensIt() {
        val chapter = element("Chapter 1", 0, children = listOf(element("Section A", 1)))
        val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val adapter = OutlineAdapter2(
            context, listOf(chapter), recyclerView, OutlineClickListener { },
            OnEmptyStateListener { empty = it }, OnOutlineLoadedListener { loaded = true }, "",
        )
        awaitMain { loaded }
        recyclerView.adapter = adapter
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 480, 800)

        // The same tap with no search before it opens the only chapter to show its single section.
        recyclerView.getChildAt(0).findViewById<View>(R.id.pspdf__outline_expand_group).performClick()
        assertEquals(listOf("Chapter 1", "Section A"), titles(adapter))
    }
}
