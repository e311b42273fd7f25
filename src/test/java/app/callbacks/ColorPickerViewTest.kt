/*
 * Checks that clicking a swatch of ColorPickerView notifies the listener with its colour, updates
 * selectedColor and moves the selected flag from the previous swatch to the clicked one.
 */
package app.callbacks

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ColorPickerViewTest {
    @Test
    fun tappedSwatchBecomesTheSelectedColour() {
        val picker = ColorPickerView(RuntimeEnvironment.getApplication(), listOf(Color.RED, Color.BLUE, Color.BLACK), true)
        val picked = ArrayList<Int>()
        picker.setOnColorPickedListener { _, color -> picked += color }
        // Before any click, the first swatch is selected.
        assertTrue(picker.getChildAt(0).isSelected)

        // A click on the second child stands in for a tap on the BLUE swatch.
        picker.getChildAt(1).performClick()

        assertEquals(listOf(Color.BLUE), picked)
        assertEquals(Color.BLUE, picker.selectedColor)
        assertTrue(picker.getChildAt(1).isSelected)
        assertFalse(picker.getChildAt(0).isSelected)
    }
}
