/*
 * Checks that KeyboardVisibilityDetector reports the keyboard as shown and then hidden as the
 * decor view's layout changes on global-layout passes. It also checks that the detector exposes
 * the hidden height and stops calling back after unregister. The third layout, made after
 * unregistering, must add nothing to the recorded changes.
 */
package app.annotation.layout

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyboardVisibilityDetectorTest {
    @Test
    fun windowCoveredFromBelowMeansTheKeyboardIsUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val decor = activity.window.decorView
        val changes = ArrayList<Boolean>()
        val detector = KeyboardVisibilityDetector(activity) { changes += it }
        // Size after setup; the layouts below grow the decor past it and then shrink it back.
        val width = decor.width
        val height = decor.height

        // The decor stays as tall while the visible frame doesn't: 800 px are hidden below it.
        decor.layout(0, 0, width, height + 800)
        decor.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(800, detector.keyboardHeight)
        decor.layout(0, 0, width, height)
        decor.viewTreeObserver.dispatchOnGlobalLayout()
        detector.unregister()
        decor.layout(0, 0, width, height + 800)
        decor.viewTreeObserver.dispatchOnGlobalLayout()

        assertEquals(listOf(true, false), changes)
    }
}
