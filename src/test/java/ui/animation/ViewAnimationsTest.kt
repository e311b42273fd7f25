/*
 * Drives the FAB visibility and slide animations as Completable sources on views attached to an
 * activity, idling the main looper to let them finish, and checks where the document shadow draws
 * its bitmap.
 */
package ui.animation

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.pspdfkit.internal.views.document.DocumentView
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ui.shadow.DocumentShadow

@RunWith(RobolectricTestRunner::class)
class ViewAnimationsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Runs main-looper tasks over 500 ms of clock time, which the tests below take as enough for
     * each animation to end.
     */
    private fun settle() = ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

    /** Animations start only on views in a window. */
    private fun <T : View> attached(view: T): T = view.also {
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(it)
    }

    @Test
    fun theFabShrinksAwayAndAFabAlreadyShownCompletesAtOnce() {
        val fab = attached(FloatingActionButton(ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light)))
        // The completable stays pending until the animation ends, which happens only once the
        // looper is idled.
        val hidden = Completable.create(FabVisibilityAnimation(fab, 1)).test()
        hidden.assertNotComplete()
        settle()
        hidden.assertComplete()
        assertEquals(0f, fab.scaleX)
        assertEquals(View.INVISIBLE, fab.visibility)

        // With scale restored to 1, the call with 2 and 100 completes during subscription, before
        // any idling.
        fab.scaleX = 1f
        fab.scaleY = 1f
        Completable.create(FabVisibilityAnimation(fab, 2, 100)).test().assertComplete()
        assertEquals(View.VISIBLE, fab.visibility)
    }

    @Test
    fun slidesInFromTheRightAndOutToTheLeft() {
        val view = attached(View(context)).apply { visibility = View.GONE }
        // Subscribing with 3 makes the GONE view visible and moves it 120 px right at once; idling
        // brings it to 0 at full alpha.
        val shown = Completable.create(ViewSlideAnimation(view, 3, 120f)).test()
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(120f, view.translationX)
        settle()
        shown.assertComplete()
        assertEquals(0f, view.translationX)
        assertEquals(1f, view.alpha)

        // With 5 the same view ends 120 px to the left and GONE.
        Completable.create(ViewSlideAnimation(view, 5, 120f)).test()
        settle()
        assertEquals(-120f, view.translationX)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun theShadowIsDrawnUnblurredWithoutRenderScriptAroundThePaddedBox() {
        val shadow = DocumentShadow(DocumentView(context, null))
        // At density 1 the blur radius is 4/24*25 px, so 2*4 px of padding lie around the 100x48 box.
        assertEquals(108, shadow.blurredBitmap.width)
        assertEquals(56, shadow.blurredBitmap.height)
        val drawnAt = mutableListOf<Float>()
        // Overriding drawBitmap keeps drawing out of the test and records each left and top offset
        // in order.
        val canvas = object : Canvas() {
            override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {
                drawnAt += listOf(left, top)
            }
        }
        shadow.drawShadow(canvas, 50f, 20f)
        // The bitmap lands the blur radius left of x and half of it above y: 50 - 25/6 is about
        // 45.83, and 20 - 25/12 about 17.92.
        assertEquals(listOf(50f - 25f / 6f, 20f - 25f / 12f), drawnAt)
    }
}
