/*
 * Checks that SearchableListView publishes each query set on its search view, submitted or not,
 * and that DocumentInfoSavedState keeps its selection and query through a parcel round trip while
 * an unset items list stays null.
 */
package ui.docinfo

import android.os.Parcel
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchableListViewTest {
    @Test
    fun typedQueriesArePublished() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        val view = SearchableListView(context)
        // Subscribing before any query is set records every emitted value.
        val queries = view.queries.test()
        view.searchView.setQuery("chap", false)
        view.searchView.setQuery("chapter", true)
        assertEquals(listOf("chap", "chapter"), queries.values())
    }

    @Test
    fun savedStateKeepsSelectionAndQueryAndLeavesAbsentListsAbsent() {
        val state = DocumentInfoSavedState(View.BaseSavedState.EMPTY_STATE)
        state.selectedItems = arrayListOf(2, 5)
        state.selected = true
        state.query = "fuel"
        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        // Rewinding to position 0 lets the creator read back what was just written.
        parcel.setDataPosition(0)
        val restored = DocumentInfoSavedState.CREATOR.createFromParcel(parcel)
        assertNull(restored.items)
        assertEquals(arrayListOf(2, 5), restored.selectedItems)
        assertEquals(true, restored.selected)
        assertEquals("fuel", restored.query)
    }
}
