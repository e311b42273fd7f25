/*
 * Tests of GridListItemView: the label text is set, and the icon is dimmed by enabled state.
 * Disabling sets the icon's alpha to 128 out of 255, and enabling sets it back to 255.
 */
package app.gridlist

import android.graphics.drawable.ColorDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GridListItemViewTest {
    @Test
    fun showsLabelAndIconDimmedWhenDisabled() {
        val view = GridListItemView(RuntimeEnvironment.getApplication())
        val icon = ColorDrawable(0xFF2196F3.toInt())
        view.setIcon(icon)
        view.setLabel("Share")
        assertEquals("Share", view.labelView.text.toString())
        view.isEnabled = false
        assertEquals(128, icon.alpha)
        view.isEnabled = true
        assertEquals(255, icon.alpha)
    }

    @Test
    fun canBeDisabledBeforeItHasAnIcon() {
        // Disabling works even with no icon set: nothing throws and isEnabled reads false.
        val view = GridListItemView(RuntimeEnvironment.getApplication())
        view.isEnabled = false
        assertEquals(false, view.isEnabled)
    }
}
