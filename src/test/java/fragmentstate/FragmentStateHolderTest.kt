/*
 * Checks FragmentStateHolder in a Robolectric FragmentActivity: it finds or adds a tagged
 * fragment, and restoreState hands the fragment's saved Bundle to its listener. A listener that
 * returns false leaves the Bundle on the fragment for the next holder. A listener that returns
 * true clears it and becomes the fragment's listener.
 */
package fragmentstate

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FragmentStateHolderTest {
    /**
     * consumes fixes what onRestoreInstanceState returns, and every Bundle received is recorded in
     * restored.
     */
    private class Listener(private val consumes: Boolean) : StateListener {
        val restored = ArrayList<Bundle>()
        override fun onRestoreInstanceState(savedInstanceState: Bundle): Boolean {
            restored += savedInstanceState
            return consumes
        }
        override fun onSaveInstanceState(outState: Bundle) = outState.putString("key", "value")
    }

    @Test
    fun retainedStateGoesToTheListenerUntilOneConsumesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val fragment = FragmentStateHolder(fm, "state", Listener(consumes = false)).findOrAddFragment()
        // Running the queued main-looper work lets the fragment transaction commit, so
        // findFragmentByTag can see the fragment.
        ShadowLooper.idleMainLooper()
        assertSame(fragment, fm.findFragmentByTag("state"))

        val saved = Bundle().apply { putInt("page", 3) }
        // Placing a Bundle on the fragment gives restoreState something to deliver.
        fragment.savedState = saved
        val keeper = Listener(consumes = false)
        FragmentStateHolder(fm, "state", keeper).restoreState()
        assertEquals(listOf(saved), keeper.restored)
        // A listener that does not consume the state leaves the same Bundle on the fragment.
        assertSame(saved, fragment.savedState)

        val consumer = Listener(consumes = true)
        FragmentStateHolder(fm, "state", consumer).restoreState()
        assertEquals(3, consumer.restored.single().getInt("page"))
        // Once a listener consumes the state it is cleared, and that listener stays attached to
        // the fragment.
        assertNull(fragment.savedState)
        assertSame(consumer, fragment.listener)
    }
}
