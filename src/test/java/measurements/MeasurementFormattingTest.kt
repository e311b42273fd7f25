/*
 * Checks measured values and their text. PathMeasurementFactory measures a 72-point square as a
 * distance, a perimeter and an area in the scale's units. MeasurementFormatter rounds half up and
 * writes inch fractions. The test also checks that MeasurementTools tells a measurement tool from
 * a plain line tool.
 */
package measurements

import android.graphics.PointF
import com.pspdfkit.annotations.measurements.MeasurementMode
import com.pspdfkit.annotations.measurements.MeasurementPrecision
import com.pspdfkit.annotations.measurements.Scale
import com.pspdfkit.annotations.measurements.SecondaryMeasurementUnit
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import geometry.shape.MeasurementTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeasurementFormattingTest {
    // One inch on the page (72 pt) stands for 2 feet.
    private val scale = Scale(1f, Scale.UnitFrom.IN, 2f, Scale.UnitTo.FT)
    /**
     * A one-inch square given as four corners, with no repeat of the first point at the end.
     */
    private val square = listOf(PointF(0f, 0f), PointF(72f, 0f), PointF(72f, 72f), PointF(0f, 72f))

    private fun props(mode: MeasurementMode, precision: MeasurementPrecision = MeasurementPrecision.WHOLE) =
        MeasurementProperties(scale, precision, mode, null)

    @Test
    fun measuresDistancePerimeterAndAreaInScaleUnits() {
        // 72 pt is one inch and one inch stands for 2 ft, so the distance is 2 ft.
        assertEquals("2 ft", PathMeasurementFactory.measurePoints(props(MeasurementMode.DISTANCE), square).formattedValue)
        // The perimeter is 6 ft, three sides of 2 ft, so the path is not closed back to its start.
        assertEquals("6 ft", PathMeasurementFactory.measurePoints(props(MeasurementMode.PERIMETER), square).formattedValue)
        // The area is 2 ft by 2 ft, which is 4 square feet.
        assertEquals(4f, PathMeasurementFactory.measurePoints(props(MeasurementMode.AREA), square).value, 1e-4f)
        assertEquals("4 ft²", PathMeasurementFactory.createResult(props(MeasurementMode.AREA), square)!!.formattedValue)
        // A single point gives no result.
        assertNull(PathMeasurementFactory.createResult(props(MeasurementMode.DISTANCE), square.take(1)))
        val withMetres = MeasurementProperties(scale, MeasurementPrecision.WHOLE, MeasurementMode.AREA,
            SecondaryMeasurementUnit(MeasurementPrecision.TWO_DP, Scale.UnitTo.M))
        // In metres, 4 × 0.3048² ≈ 0.3716 m², shown to two places as 0.37.
        assertEquals("4 ft² (0.37 m²)", PathMeasurementFactory.measurePoints(withMetres, square).formattedValue)
    }

    @Test
    fun formatsPrecisionsWithHalfUpRoundingAndInchFractions() {
        // 2.5 rounds half up to 3.
        assertEquals("3", MeasurementFormatter.formatNumber(MeasurementPrecision.WHOLE, 2.5f))
        assertEquals("1.25", MeasurementFormatter.formatNumber(MeasurementPrecision.TWO_DP, 1.25f))
        // 2.4 to the nearest half inch is 2.5, written as 2½.
        assertEquals("2½", MeasurementFormatter.formatNumber(MeasurementPrecision.HALVES_INCH, 2.4f))
        // 0.76 × 8 = 6.08, which rounds to 6/8 and is written reduced as ¾.
        assertEquals("¾", MeasurementFormatter.formatNumber(MeasurementPrecision.EIGHTHS_INCH, 0.76f))
        // 1.19 × 16 = 19.04, which rounds to 19/16 and is written as 1 3/16.
        assertEquals("1 3/16", MeasurementFormatter.formatNumber(MeasurementPrecision.SIXTEENTHS_INCH, 1.19f))
    }

    @Test
    fun tellsMeasurementToolsApart() {
        assertTrue(MeasurementTools.isMeasurementTool(AnnotationTool.MEASUREMENT_AREA_ELLIPSE))
        assertFalse(MeasurementTools.isMeasurementTool(AnnotationTool.LINE))
    }
}
