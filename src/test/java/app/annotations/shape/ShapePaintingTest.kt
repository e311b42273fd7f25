/*
 * Paints single shapes into small bitmaps and checks their pixels, and runs the shape renderer
 * asynchronously, idling the main looper until its bitmap or completion arrives. Rectangles and
 * polylines are built from two transformBy calls, one for each corner or end point, under an
 * identity matrix, so page coordinates are pixel coordinates. The renderer test follows the
 * renderer's state across three renders: its ready flag, its dirty rect and its pending handle.
 * The remaining tests check line ends, the tridiagonal solver and the rounded path builder without
 * drawing.
 */
package app.annotations.shape

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Looper
import androidx.core.util.Pair
import annotation.shape.InkShape
import annotation.shape.PolylineShape
import annotation.shape.RectShape
import com.pspdfkit.annotations.InkAnnotation
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.ui.inspector.views.BorderStylePreset
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShapePaintingTest {
    private val identity = Matrix()

    /**
     * Each call starts from a new transparent 200x200 bitmap, which holds every shape here since
     * no coordinate passes 190. hitTest runs at scale 1 with the same identity matrix before the
     * draw, which gets its stroke and fill paints from ShapePainter's factory methods.
     */
    private fun paint(item: RenderItem): Bitmap {
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        item.hitTest(1f, identity)
        item.draw(Canvas(bitmap), ShapePainter.createStrokePaint(), ShapePainter.createFillPaint())
        return bitmap
    }

    @Test
    fun rendersItemsOffTheMainThreadIntoTheClip() {
        val square = RectShape(Color.RED, Color.TRANSPARENT, 4f, 1f, BorderStylePreset.SOLID, MarkerShape.SQUARE)
        square.transformBy(PointF(20f, 20f), identity, 1f)
        square.transformBy(PointF(120f, 120f), identity, 1f)
        // The state is set to 2 so the render can be seen to move it on; the check below expects 3
        // afterwards.
        square.setState(2)
        val renderer = ShapeRenderer(ShapePainter.createFillPaint(), ShapePainter.createStrokePaint())
        // Page point (x, y) lands at pixel (x - 10, y - 10), so pixel 60,60 is page 70,70, inside
        // the square, where the transparent fill leaves nothing.
        val clip = Rect(10, 10, 160, 160)
        val observer = renderer.renderSingle(clip, listOf<RenderItem>(square), identity, 1f, 0).test()
        // One deadline, 10 s from here, bounds both waiting loops, so the second loop gets only
        // the time the first one left.
        val deadline = System.currentTimeMillis() + 10_000
        // Idling the main looper runs whatever work is queued there; the loop repeats every 5 ms
        // until the observer holds a value or the deadline passes.
        while (observer.values().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // single() fails if the render emitted no bitmap or more than one.
        val bitmap = observer.values().single()
        // After the render, the renderer reports ready and holds the whole clip as its dirty rect.
        assertTrue(renderer.ready)
        assertEquals(clip, renderer.dirtyRect)
        assertEquals(3, square.state)
        // The clip origin moves to the bitmap origin: the left edge at x 20 lands at pixel 10.
        assertEquals(Color.RED, bitmap.getPixel(10, 60))
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(60, 60))

        // The completable form completes once the render is done and drops its pending handle.
        val done = renderer.renderCompletable(clip, arrayListOf<RenderItem>(square), identity, 1f, 0).test()
        while (renderer.pending != null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        done.assertComplete()
        assertEquals(null, renderer.pending)

        // Nothing to draw: only the dirty rect follows.
        renderer.renderSingle(Rect(0, 0, 5, 5), emptyList(), identity, 1f, 0).test().assertNoValues()
        assertEquals(Rect(0, 0, 5, 5), renderer.dirtyRect)
    }

    @Test
    fun paintsInkPolylineEndsAndCloudyShapes() {
        val ink = InkShape(Color.BLUE, Color.TRANSPARENT, 3f, 1f)
        val strokes = InkAnnotation(0)
        // One horizontal stroke at y 100 from x 10 to 190, 3 px wide, so its middle point 100,100
        // must come out blue once the shape is synced from it.
        strokes.lines = listOf(listOf(PointF(10f, 100f), PointF(100f, 100f), PointF(190f, 100f)))
        strokes.lineWidth = 3f
        strokes.color = Color.BLUE
        ink.syncFromAnnotation(strokes, identity, 1f, false)
        assertEquals(Color.BLUE, paint(ink).getPixel(100, 100))

        val polyline = PolylineShape(Color.GREEN, Color.GREEN, 2f, 1f, BorderStylePreset.SOLID,
            Pair(LineEndType.NONE, LineEndType.CLOSED_ARROW))
        // The line runs from 10,50 to 150,50, and its 2-px stroke covers y 49..51, so pixel 80,53,
        // three rows below it, stays empty while 140,53, near the end, falls in the arrow head.
        polyline.transformBy(PointF(10f, 50f), identity, 1f)
        polyline.transformBy(PointF(150f, 50f), identity, 1f)
        val line = paint(polyline)
        assertEquals(Color.GREEN, line.getPixel(80, 50))
        // The filled arrow head is wider than the line.
        assertEquals(Color.GREEN, line.getPixel(140, 53))
        assertEquals(0, line.getPixel(80, 53))

        // The cloudy and plain squares share corners, colours and width and differ only in border
        // style, so their bitmaps must differ, while the centre, under a transparent fill, stays
        // 0.
        val cloudy = RectShape(Color.BLACK, Color.TRANSPARENT, 1f, 1f, BorderStylePreset.CLOUDY, MarkerShape.CIRCLE)
        cloudy.transformBy(PointF(20f, 20f), identity, 1f)
        cloudy.transformBy(PointF(180f, 180f), identity, 1f)
        val bitmap = paint(cloudy)
        val plain = RectShape(Color.BLACK, Color.TRANSPARENT, 1f, 1f, BorderStylePreset.SOLID, MarkerShape.CIRCLE)
        plain.transformBy(PointF(20f, 20f), identity, 1f)
        plain.transformBy(PointF(180f, 180f), identity, 1f)
        assertFalse(bitmap.sameAs(paint(plain)))
        assertEquals(0, bitmap.getPixel(100, 100))
    }

    @Test
    fun anEndWithoutMarkerTakesTheLineDirectionForTheLabel() {
        val renderer = PolylineRenderer()
        val start = PointF(0f, 0f)
        val end = PointF(0f, 100f)
        // A line running straight down: the end points up, at 3π/2, with or without a marker.
        assertEquals(renderer.computeLineEnd(LineEndType.BUTT, start, end).angle,
            renderer.computeLineEnd(LineEndType.NONE, start, end).angle, 1e-6f)
    }

    @Test
    fun buildsLineEndsSplinesAndRoundedPaths() {
        val bounds = RectF()
        // NONE yields an empty path, and a SQUARE end between two points 10 apart still has bounds
        // of some width.
        LineEndPathFactory.createPath(LineEndType.CLOSED_ARROW, 2f, 10f).computeBounds(bounds, true)
        assertEquals(RectF(-10f, -5f, 1f, 5f), bounds)
        assertTrue(LineEndPathFactory.createPath(LineEndType.NONE, 2f, 10f).isEmpty)
        AnnotationGeometry.lineEndBounds(PointF(0f, 0f), PointF(10f, 0f), LineEndType.SQUARE, 2f).let {
            assertNotEquals(0f, it.width())
        }

        assertArrayEquals(doubleArrayOf(1.0), SplineSolver.solveTridiagonal(doubleArrayOf(2.0), DoubleArray(1)), 1e-9)

        // Three points with a right-angle turn at 100,0; the path is checked only through its
        // bounds.
        val points = arrayListOf(PointF(0f, 0f), PointF(100f, 0f), PointF(100f, 100f))
        val rounded = RoundedPathBuilder.createInterpolatedPath(points, 2f, Path(), true)
        rounded.computeBounds(bounds, true)
        // The arcs bulge past the straight outline.
        assertTrue(bounds.right > 100f && bounds.top < 0f)
    }
}
