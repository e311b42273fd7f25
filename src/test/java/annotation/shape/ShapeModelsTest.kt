/*
 * Checks the shape models that sit between drawing on screen and annotations: LineShape,
 * PolygonShape, PolylineShape, RectShape and InkShape. A shape is built either from drag points
 * with transformBy or from an annotation with syncFromAnnotation. It is written out with
 * createAnnotation or applyToAnnotation. The float passed beside the identity matrix converts
 * between view and page values: createAnnotation multiplies by it, so an end at x 72 becomes 144
 * at scale 2. Annotations of the wrong kind raise IllegalArgumentException wherever this is tried.
 */
package annotation.shape

import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import androidx.core.util.Pair
import app.annotation.layout.AnnotationUtils
import app.annotations.shape.MarkerShape
import app.annotations.shape.ShapeAnnotationDrawer
import com.pspdfkit.annotations.InkAnnotation
import com.pspdfkit.annotations.LineAnnotation
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.annotations.PolygonAnnotation
import com.pspdfkit.annotations.PolylineAnnotation
import com.pspdfkit.annotations.SquareAnnotation
import com.pspdfkit.annotations.measurements.MeasurementMode
import com.pspdfkit.annotations.measurements.MeasurementPrecision
import com.pspdfkit.annotations.measurements.Scale
import com.pspdfkit.ui.inspector.views.BorderStylePreset
import measurements.MeasurementProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShapeModelsTest {
    /**
     * One identity matrix serves every test, so only the scale argument changes coordinates.
     */
    private val identity = Matrix()

    @Test
    fun lineShapeCreatesAMeasuredLineAnnotation() {
        val shape = LineShape(Color.RED, Color.TRANSPARENT, 2f, 1f, BorderStylePreset.SOLID,
            Pair(LineEndType.NONE, LineEndType.CLOSED_ARROW))
        // The host draws the shape once before the measurement properties are handed in.
        shape.hitTest(1f, identity)
        // The two drag points put the line's start at the origin and its end 72 units to the
        // right.
        shape.transformBy(PointF(0f, 0f), identity, 1f)
        shape.transformBy(PointF(72f, 0f), identity, 1f)
        // The scale maps 1 in to 2 ft and WHOLE precision drops decimals; the created line's
        // contents then read "2 ft".
        shape.painter.setFontSource(MeasurementProperties(Scale(1f, Scale.UnitFrom.IN, 2f, Scale.UnitTo.FT),
            MeasurementPrecision.WHOLE, MeasurementMode.DISTANCE, null))
        assertTrue(shape.isComplete)
        // The label text is sized for the matrix and zoom already drawn with.
        assertEquals(18f, shape.painter.textPaint.textSize)

        // An outer scale of 2 doubles the page coordinates.
        val line = shape.createAnnotation(3, identity, 2f) as LineAnnotation
        // The drag ended at x 72, and 72 times 2 gives 144.
        assertEquals(PointF(144f, 0f), line.points.second)
        assertEquals(Color.RED, line.color)
        assertEquals(LineEndType.CLOSED_ARROW, line.lineEnds.second)
        assertEquals("2 ft", line.contents)
        assertEquals(MeasurementPrecision.WHOLE, line.internal.measurementPrecision)
        // The measurement contents type is stored under key 1001 of the annotation's internal
        // properties.
        assertEquals(AnnotationUtils.MEASUREMENT_CONTENTS_TYPE, line.internal.properties.getProperty(1001, String::class.java))
        // Nothing left to write the second time.
        assertFalse(shape.applyToAnnotation(line, identity, 2f))
        // A shape that reads the annotation takes over its scale and label.
        val reader = LineShape()
        // Starts with a 1 in to 1 m scale so it is visible that syncing replaces it with the
        // line's own scale.
        reader.painter.setFontSource(MeasurementProperties(Scale(1f, Scale.UnitFrom.IN, 1f, Scale.UnitTo.M),
            MeasurementPrecision.WHOLE, MeasurementMode.DISTANCE, null))
        assertTrue(reader.syncFromAnnotation(line, identity, 2f, false))
        assertEquals(line.internal.measurementScale, reader.painter.fontSource.scale)
        assertEquals("2 ft", reader.painter.label)
        assertThrows(IllegalArgumentException::class.java) {
            // A square is not a line annotation, so applyToAnnotation refuses it.
            shape.applyToAnnotation(SquareAnnotation(0, RectF()), identity, 1f)
        }
        // A new zoom on the same matrix resizes the label text.
        shape.hitTest(2f, identity)
        assertEquals(9f, shape.painter.textPaint.textSize)
    }

    @Test
    fun pointShapesReadAndWriteTheirAnnotations() {
        val polygon = PolygonAnnotation(0, listOf(PointF(0f, 0f), PointF(10f, 0f), PointF(10f, 10f)))
        polygon.color = Color.BLUE
        val shape = PolygonShape()
        // A canvas scale of 2 halves the view coordinates.
        assertTrue(shape.syncFromAnnotation(polygon, identity, 2f, true))
        assertEquals(Color.BLUE, shape.painter.color)
        assertEquals(2, shape.painter.zOrder)
        // The view point (0, 5) is appended as the fourth polygon point, and the write at scale 2
        // turns it into (0, 10).
        shape.transformBy(PointF(0f, 5f), identity, 1f)
        assertTrue(shape.applyToAnnotation(polygon, identity, 2f))
        assertEquals(PointF(0f, 10f), polygon.points[3])

        // Without any drag the shape has too few points, and createAnnotation yields null.
        val polyline = PolylineShape().createAnnotation(0, identity, 1f)
        assertNull("one point is no polyline", polyline)
        val ends = PolylineAnnotation(0, listOf(PointF(1f, 1f), PointF(5f, 5f)))
        ends.setLineEnds(LineEndType.CIRCLE, LineEndType.SLASH)
        val fromAnnotation = PolylineShape()
        fromAnnotation.syncFromAnnotation(ends, identity, 1f, false)
        // Besides the other style values given, the line ends read from the annotation must be
        // CIRCLE and SLASH.
        assertTrue(fromAnnotation.matchesStyle(0, 0, 1f, ends.borderStyle, ends.borderEffect, 0f, null, 1f,
            Pair(LineEndType.CIRCLE, LineEndType.SLASH)))
    }

    @Test
    fun rectShapeFollowsTheBoundingBox() {
        val square = SquareAnnotation(1, RectF(10f, 20f, 110f, 220f))
        val shape = RectShape(MarkerShape.SQUARE)
        assertTrue(shape.syncFromAnnotation(square, identity, 1f, true))
        assertTrue(shape.isComplete)
        // The painter's bounds keep the box at scale 1, with left 10, top 20, right 110 and bottom
        // 220.
        assertEquals(RectF(10f, 20f, 110f, 220f), (shape.painter as ShapeAnnotationDrawer).bounds)
        val created = shape.createAnnotation(1, identity, 0.5f) as SquareAnnotation
        // Scale 0.5 halves every edge, so (10, 20, 110, 220) becomes (5, 10, 55, 110).
        assertEquals(RectF(5f, 10f, 55f, 110f), created.boundingBox)
        assertThrows(IllegalArgumentException::class.java) { shape.applyToAnnotation(PolygonAnnotation(0, listOf()), identity, 1f) }

        // A first drag straight down still makes a square of the 32 px minimum side.
        val drawn = RectShape(MarkerShape.SQUARE)
        drawn.transformBy(PointF(20f, 20f), identity, 1f)
        drawn.transformBy(PointF(20f, 120f), identity, 1f)
        // Dragging from (20, 20) to (20, 120) gives zero width, so the box becomes 32 by 32 from
        // the start point, with right and bottom at 52, instead of the 100-long drag.
        assertEquals(RectF(20f, 20f, 52f, 52f), (drawn.createAnnotation(0, identity, 1f) as SquareAnnotation).boundingBox)
    }

    @Test
    fun inkShapeBuildsStrokesFromInkOnly() {
        val ink = InkAnnotation(0)
        ink.lines = listOf(listOf(PointF(0f, 0f), PointF(10f, 10f), PointF(20f, 0f)))
        ink.lineWidth = 4f
        val shape = InkShape()
        assertTrue(shape.syncFromAnnotation(ink, identity, 1f, false))
        // The line width is taken over from the ink annotation.
        assertEquals(4f, shape.lineWidth)
        // At scale 1 with the identity matrix, the third point of the first stroke stays at (20,
        // 0).
        assertEquals(PointF(20f, 0f), shape.scaledLines(1f, identity)[0][2])
        // InkShape gives no annotation from createAnnotation; it only reads strokes from existing
        // ink.
        assertNull(shape.createAnnotation(0, identity, 1f))
        assertThrows(IllegalArgumentException::class.java) {
            // Syncing from anything but ink throws.
            InkShape().syncFromAnnotation(SquareAnnotation(0, RectF()), identity, 1f, false)
        }
    }
}
