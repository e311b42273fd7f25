package app.annotation.layout

import android.graphics.Color
import android.graphics.RectF
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedHelpersTest {
    @Test
    fun listenerListTellsItsOwnerOnlyOfRealChanges() {
        var changes = 0
        val list = ListenerList<String> { changes++ }
        list.addListener("a")
        list.addListener("a")
        list.addListener("b")
        val seen = ArrayList<String>()
        for (listener in list) {
            seen += listener
            list.removeListener(listener) // iteration runs over a snapshot
        }
        list.clear()
        assertEquals(listOf("a", "b"), seen)
        assertEquals(4, changes) // add "a", add "b", remove both; the repeated add and the empty clear change nothing
    }

    @Test
    fun colourAndRectHelpers() {
        // Inverted red is cyan (0,255,255), whose grey is (59 * 255 + 11 * 255) / 100 = 178.
        assertEquals(Color.argb(128, 178, 178, 178), BitmapUtils.adjustColor(Color.argb(128, 255, 0, 0), true, true))
        val rect = RectF(-20f, 10f, 30f, 40f)
        BitmapUtils.fitInside(rect, RectF(0f, 0f, 100f, 100f))
        assertEquals(RectF(0f, 10f, 50f, 40f), rect)
    }
}
