package measurements

import android.graphics.PointF
import com.pspdfkit.annotations.measurements.MeasurementMode
import com.pspdfkit.annotations.measurements.Scale
import kotlin.math.abs
import kotlin.math.hypot

/**
 * Measures point lists given in PDF points: the first segment for DISTANCE, the whole path for
 * PERIMETER and the enclosed polygon for AREA, converted to the real-world unit of the scale.
 */
object PathMeasurementFactory {

    /** Returns null when there are fewer than two points to measure. */
    @JvmStatic
    fun createResult(properties: MeasurementProperties, points: List<PointF>): MeasurementResult? =
        if (points.size < 2) null else measurePoints(properties, points)

    @JvmStatic
    fun measurePoints(properties: MeasurementProperties, points: List<PointF>): MeasurementResult {
        val factor = unitsPerPoint(properties.scale)
        val value = when (properties.mode) {
            MeasurementMode.DISTANCE -> if (points.size < 2) 0.0 else length(points.subList(0, 2)) * factor
            MeasurementMode.PERIMETER -> length(points) * factor
            MeasurementMode.AREA -> area(points) * factor * factor
        }.toFloat()
        return MeasurementResult(MeasurementFormatter.format(properties, value), value)
    }

    /** Real-world units per PDF point: valueFrom unitFrom on the page stands for valueTo unitTo. */
    @JvmStatic
    fun unitsPerPoint(scale: Scale): Double {
        val pointsPerUnitFrom = when (scale.unitFrom) {
            Scale.UnitFrom.PT -> 1.0
            Scale.UnitFrom.IN -> 72.0
            Scale.UnitFrom.MM -> 72.0 / 25.4
            Scale.UnitFrom.CM -> 72.0 / 2.54
        }
        return scale.valueTo / (scale.valueFrom * pointsPerUnitFrom)
    }

    private fun length(points: List<PointF>): Double =
        (1 until points.size).sumOf { hypot((points[it].x - points[it - 1].x).toDouble(), (points[it].y - points[it - 1].y).toDouble()) }

    /** Shoelace formula over the closed polygon. */
    private fun area(points: List<PointF>): Double =
        abs(points.indices.sumOf {
            val a = points[it]
            val b = points[(it + 1) % points.size]
            a.x.toDouble() * b.y - b.x.toDouble() * a.y
        }) / 2
}
