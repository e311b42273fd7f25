/*
 * Tests AnnotationRotator, which turns selected annotation views as the user drags around the
 * selection's centre and then commits the turn into the annotation. Each test places one BoundView
 * in a 200 x 100 selection layout, gives it to the rotator as the selection, and feeds it a down
 * and a move. For a stamp, the view's rotation follows the drag until commitRotation writes it
 * into the annotation, swaps the box's width and height around the same centre, resets the view
 * and refreshes it once. A square reports that it cannot be rotated, ignores the drag and has
 * nothing to commit.
 */
package app.annotation

import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.geometry.points.AnnotationSelectionLayout
import app.geometry.points.AnnotationView
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.SquareAnnotation
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.utils.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnnotationRotatorTest {
    /** The page view's view of one annotation, as the selection layout holds it. */
    class BoundView(private var bound: Annotation?) : View(ApplicationProvider.getApplicationContext()), AnnotationView {
        /**
         * Counts refresh calls, so the test can check that a commit refreshes the view exactly
         * once.
         */
        var refreshed = 0
        override fun getAnnotation() = bound
        override fun setAnnotation(annotation: Annotation?) { bound = annotation }
        override fun asView() = this
        override fun refresh() { refreshed++ }
        override fun getApproximateMemoryUsage() = 0
        /**
         * Recycling drops the bound annotation, and getAnnotation then returns null.
         */
        override fun recycle() { bound = null }
    }

    /**
     * Every event has time 0; the rotator is fed positions only.
     */
    private fun event(action: Int, x: Float, y: Float) = MotionEvent.obtain(0, 0, action, x, y, 0)

    @Test
    fun draggingAQuarterTurnAroundTheSelectionTurnsTheStampAndItsBounds() {
        val stamp = StampAnnotation(0, RectF(100f, 300f, 300f, 200f), null)
        // Sets rotation 0 against the unrotated 200 x 100 size, which matches the box above (x
        // 100..300, y 200..300).
        stamp.setRotation(0, Size(200f, 100f))
        val layout = AnnotationSelectionLayout(ApplicationProvider.getApplicationContext())
        val view = BoundView(stamp)
        layout.addView(view)
        layout.layout(0, 0, 200, 100)
        // Also lays out the child view within the layout's 200 x 100 bounds.
        layout.layoutChildren(0, 0, 200, 100)
        val rotator = AnnotationRotator(layout)
        rotator.selectedViews = listOf(view)
        assertTrue(rotator.canRotateSelection())

        // From right of the centre (100, 50) to below it: a quarter turn clockwise.
        rotator.handleTouch(event(MotionEvent.ACTION_DOWN, 200f, 50f))
        rotator.handleTouch(event(MotionEvent.ACTION_MOVE, 100f, 150f))
        // Worked: the down lies straight right of the centre (100, 50) and the move at (100, 150)
        // straight below it; with view y growing downwards, that is +90 degrees.
        assertEquals(90f, view.rotation, 0.01f)
        assertTrue(rotator.commitRotation(view))

        assertEquals(90, stamp.internal.rotation)
        // The 200 x 100 stamp now stands 100 wide and 200 high around the same centre.
        assertEquals(RectF(150f, 350f, 250f, 150f), stamp.boundingBox)
        // The turn now lives in the annotation, so the view's own rotation is back to 0.
        assertEquals(0f, view.rotation)
        assertEquals(1, view.refreshed)
        // Nothing is left to commit.
        assertFalse(rotator.commitRotation(view))
    }

    @Test
    fun aSquareIsNotTurnedByDragging() {
        val square = SquareAnnotation(0, RectF(100f, 300f, 300f, 200f))
        val layout = AnnotationSelectionLayout(ApplicationProvider.getApplicationContext())
        val view = BoundView(square)
        layout.addView(view)
        layout.layout(0, 0, 200, 100)
        val rotator = AnnotationRotator(layout)
        rotator.selectedViews = listOf(view)
        assertFalse(rotator.canRotateSelection())
        rotator.handleTouch(event(MotionEvent.ACTION_DOWN, 200f, 50f))
        rotator.handleTouch(event(MotionEvent.ACTION_MOVE, 100f, 150f))
        assertEquals(0f, view.rotation)
        assertFalse(rotator.commitRotation(view))
    }
}
