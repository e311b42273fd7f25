/*
 * Checks that RowClickAction reads its owner's listener each time it runs. A listener set after
 * the action was built still receives the click, as an independent view click with the row and the
 * view id.
 */
package app.ui.view

import org.junit.Assert.assertEquals
import org.junit.Test

class RowClickActionTest {
    @Test
    fun theClickGoesToTheListenerTheOwnerHasWhenTheActionRuns() {
        val owner = CameraUnavailable()
        val action = RowClickAction(owner, 4, 2)
        action.execute() // no listener yet: nothing happens
        val clicks = mutableListOf<Pair<Int, Int>>()
        owner.iconLoadListener = object : ItemClickListener {
            // Row clicks are ignored; only the independent-view callback should be used by the
            // action.
            override fun onRowClicked(row: Int) {}
            override fun onIndependentViewClicked(row: Int, viewId: Int) { clicks += row to viewId }
        }
        action.execute()
        assertEquals(listOf(4 to 2), clicks)
    }
}
