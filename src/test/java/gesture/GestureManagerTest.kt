/*
 * Checks how GestureManager hands a tap to the listeners of a gesture group. A Recorder logs down
 * and tap callbacks and chooses whether it claims the down. The tap helper feeds a down and an up
 * straight into the manager's detector. It then runs the main looper past the double-tap timeout,
 * so that a confirmed single tap can be delivered.
 */
package gesture

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GestureManagerTest {
    /**
     * claimsDown fixes the answer acceptsDown gives, and each callback the recorder receives is
     * appended to events.
     */
    private class Recorder(private val claimsDown: Boolean) : GestureAdapter(), TapHandler {
        val events = ArrayList<String>()
        override fun acceptsDown(e: MotionEvent) = claimsDown
        override fun onDown(e: MotionEvent) { events += "down" }
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean { events += "tap"; return true }
    }

    private fun tap(manager: GestureManager) {
        val t = SystemClock.uptimeMillis()
        // The down and the up are 40 ms apart at the same point (50, 50), which makes a short tap.
        manager.detector.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        manager.detector.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 50f, 50f, 0))
        // Idling for the double-tap timeout plus 50 ms lets the delayed single-tap confirmation
        // run before the asserts.
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 50L, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    @Test
    fun tapGoesToTheFirstTapHandlerOfTheGroup() {
        val manager = GestureManager(RuntimeEnvironment.getApplication())
        val first = Recorder(claimsDown = false)
        val second = Recorder(claimsDown = false)
        // Both recorders decline the down, so no listener becomes the active one.
        manager.setGroup(GestureType.Tap, first, second)
        tap(manager)
        assertEquals(listOf("down", "tap"), first.events)
        // Without an active listener every listener sees the down, but the first handler keeps the tap.
        assertEquals(listOf("down"), second.events)
    }

    @Test
    fun listenerClaimingTheDownIsTheOnlyOneServed() {
        val manager = GestureManager(RuntimeEnvironment.getApplication())
        val bystander = Recorder(claimsDown = false)
        val owner = Recorder(claimsDown = true)
        manager.setGroup(GestureType.Tap, bystander)
        // The owner is added after the group and claims the down; it alone is expected to receive
        // both callbacks.
        manager.addListener(GestureType.Tap, owner)
        tap(manager)
        assertEquals(listOf("down", "tap"), owner.events)
        assertEquals(emptyList<String>(), bystander.events)
    }
}
