/*
 * Exercises the viewer's listener classes against a DocumentViewController built from a bare
 * PdfFragment, a search view and a frame layout, with a toolbar view under a
 * UserInterfaceCoordinator. Search, scroll, inspector and thumbnail callbacks are invoked by hand,
 * and the resulting state is read off the host, its fragment and the plain views. JUnit builds a
 * fresh instance per test, so each test gets new views and a new host.
 */
package com.pspdfkit.internal.ui

import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.core.SdkSingletons
import app.search.ViewsContainer
import com.pspdfkit.datastructures.TextBlock
import com.pspdfkit.document.search.SearchResult
import com.pspdfkit.listeners.scrolling.ScrollState
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.inspector.PropertyInspector
import com.pspdfkit.ui.search.SearchResultHighlighter
import com.pspdfkit.ui.thumbnail.PdfThumbnailBarController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewerListenersTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val toolbar = View(context)
    private val search = View(context)
    private val host = DocumentViewController(PdfFragment(), ViewsContainer(search), FrameLayout(context)).apply {
        userInterfaceCoordinator = UserInterfaceCoordinator(toolbar)
    }

    @Test
    fun searchResultsAreMarkedAndAPickedOneIsBroughtIntoViewWithRoomAround() {
        val highlighter = SearchResultHighlighter()
        val listener = SearchResultHighlightListener(host, highlighter)
        // One match on page 3, made of two rectangles whose union spans 100 to 200 across and 100
        // to 140 down.
        val result = SearchResult(null, 3, null, TextBlock(3, listOf(RectF(100f, 100f, 150f, 120f), RectF(150f, 110f, 200f, 140f))))

        listener.onMoreSearchResults(listOf(result))
        // Picking moves the fragment to page 3 and scrolls to that union, padded by 10 across and
        // 4 down: 90, 96, 210, 144.
        listener.onSearchResultSelected(result)
        assertEquals(3, host.fragment.pageIndex)
        // The 100 x 40 match grows by a tenth on each side.
        assertEquals(RectF(90f, 96f, 210f, 144f), host.fragment.scrolledToRect)
        // Picking null clears the selection, and clearing the search empties the highlighter's
        // list.
        listener.onSearchResultSelected(null)
        assertNull(highlighter.selectedSearchResult)
        listener.onSearchCleared()
        assertTrue(highlighter.searchResults.isEmpty())

        // Only a drag by the user hides the viewer's chrome.
        ScrollUiHideListener(host).onScrollStateChanged(host.fragment, ScrollState.SETTLING)
        assertTrue(host.userInterfaceCoordinator!!.isUserInterfaceVisible)
        ScrollUiHideListener(host).onScrollStateChanged(host.fragment, ScrollState.DRAGGED)
        assertEquals(View.GONE, toolbar.visibility)
    }

    @Test
    fun inspectorLocksTheViewsAndThumbnailPicksNavigateThePages() {
        // Starts in LorlaTia mode so the test can see the inspector switch it off.
        host.isInLorlaTiaMode = true
        val inspector = PropertyInspector(context)
        val lifecycle = LorlaTiaInspectorListener(host)
        // While the inspector shows, the search view is disabled and focus cannot reach the
        // toolbar layout's children.
        lifecycle.onDisplayPropertyInspector(inspector)
        assertFalse(host.isInLorlaTiaMode)
        assertFalse(search.isEnabled)
        assertEquals(ViewGroup.FOCUS_BLOCK_DESCENDANTS, host.toolbarCoordinatorLayout.descendantFocusability)
        // Removing the inspector restores both, with focus set back to after-descendants.
        lifecycle.onRemovePropertyInspector(inspector)
        assertTrue(search.isEnabled)
        assertEquals(ViewGroup.FOCUS_AFTER_DESCENDANTS, host.toolbarCoordinatorLayout.descendantFocusability)

        val events = SdkSingletons.getAnalyticsSubscriptions().events.test()
        val thumbnails = ThumbnailPageChangeListener(host)
        val bar = object : PdfThumbnailBarController {}
        // Two picks in a row: each logs an event, and the fragment keeps navigating and ends on
        // the later page.
        thumbnails.onPageChanged(bar, 4)
        thumbnails.onPageChanged(bar, 5)
        assertTrue(host.fragment.isNavigating)
        assertEquals(5, host.fragment.pageIndex)
        assertEquals(listOf("navigate_thumbnail_bar", "navigate_thumbnail_bar"), events.values().map { it.first })
        // Half a second after the last pick the navigation ends.
        val until = System.currentTimeMillis() + 5000
        // The end arrives later on the main looper, so the loop sleeps in real time and idles the
        // looper until the flag drops, giving up after five seconds.
        while (host.fragment.isNavigating && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertFalse(host.fragment.isNavigating)
        // The listener's own flag is cleared along with the fragment's.
        assertFalse(thumbnails.navigating)
    }
}
