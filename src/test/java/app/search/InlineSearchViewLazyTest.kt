/*
 * Checks the lazy creator of the inline search view and the listener that shows and hides other
 * views along with the search view. The created view gets its resource id, fills its parent in
 * both directions, and is built in the anchor view's context, not the application context also
 * passed in.
 */
package app.search

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.R
import com.pspdfkit.ui.search.PdfSearchViewInline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InlineSearchViewLazyTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun createsAnInlineSearchViewFillingItsParentInTheAnchorsContext() {
        // A themed wrapper, so assertSame below can tell the anchor's context apart from the
        // application context.
        val anchor = View(ContextThemeWrapper(context, android.R.style.Theme_Material))
        val searchView = InlineSearchViewLazy(context, anchor).createSearchView() as PdfSearchViewInline
        assertEquals(R.id.pspdf__search_view_inline, searchView.id)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, searchView.layoutParams.width)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, searchView.layoutParams.height)
        assertSame(anchor.context, searchView.context)
    }

    @Test
    fun theViewsFollowTheSearchViewsVisibility() {
        val thumbnails = FrameLayout(context)
        val listener = VisibilityListener(ViewsContainer(thumbnails))
        // onShow makes the wrapped views visible, and onHide sets them to GONE rather than
        // INVISIBLE.
        listener.onShow(null)
        assertEquals(View.VISIBLE, thumbnails.visibility)
        listener.onHide(null)
        assertEquals(View.GONE, thumbnails.visibility)
    }
}
