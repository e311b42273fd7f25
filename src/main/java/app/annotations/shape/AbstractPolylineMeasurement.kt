/*
 * Keeps a polyline's points in view coordinates and keeps its measurement label in step with them.
 * Points arrive through transformBy, which appends a point or moves the last one, or through
 * setPoints, which replaces them all. Both then call onFontChanged, which scales each point, maps
 * it into PDF coordinates through the inverted transform, and stores the formatted value that
 * PathMeasurementFactory returns. Visibility and completeness both need at least two points.
 */
package app.annotations.shape

import android.graphics.Matrix
import android.graphics.PointF
import app.annotation.layout.MatrixMath
import com.pspdfkit.ui.inspector.views.BorderStylePreset
import kotlin.math.abs
import measurements.PathMeasurementFactory

/**
 * Abstract measurement shape made of one or more line segments.
 */
abstract class AbstractPolylineMeasurement(
    color : Int,
    fillColor : Int,
    strokeWidth : Float,
    borderEffectIntensity : Float,
    borderStylePreset: BorderStylePreset
) : BorderedPainter(color, fillColor, strokeWidth, borderEffectIntensity, borderStylePreset) {

    /**
     * List of polygon points in view coordinates
     */
    @JvmField
    val points = ArrayList<PointF>()
    /**
     * When true and two or more points exist, transformBy overwrites the last point instead of
     * appending a new one.
     */
    @JvmField
    var replaceLastPoint = false

    override fun transformBy(point : PointF, matrix : Matrix, newStrokeWidth : Float) {
        if (replaceLastPoint && points.size >= 2) {
            // Copies the coordinates into the existing PointF, so the caller's object is not kept.
            points[points.size - 1].set(point)
        } else {
            // Stores the caller's PointF itself, so later changes to it also move this vertex.
            points.add(point)
        }
        onFontChanged()
    }

    @JvmField
    var closed = false

    final override fun isVisible() : Boolean = points.size >= 2

    /**
     * Recomputes the measurement label from the current points.
     */
    final override fun onFontChanged() {
        val properties = fontSource ?: return
        val currentScale = scale
        // Written as a negated comparison so that a NaN scale is rejected as well as zero or a
        // negative scale.
        if (!(currentScale > 0f)) {
            return
        }
        val viewPoints : List<PointF> = points
        val viewMatrix = transform
        val result = if (viewPoints.isEmpty()) {
            null
        } else {
            val list = ArrayList<PointF>()
            for (viewPoint in viewPoints) {
                val pdfPoint = PointF().apply {
                    set(viewPoint.x * currentScale, viewPoint.y * currentScale)
                }
                // If the transform cannot be inverted, Matrix.invert leaves the new matrix as
                // identity.
                MatrixMath.getUnscaledViewPointAsPdfPoint(pdfPoint, Matrix().apply { viewMatrix.invert(this) })
                list.add(pdfPoint)
            }
            PathMeasurementFactory.createResult(properties, list)
        }
        // A null result, such as when there are no points, keeps the previous label.
        if (result != null) {
            label = result.formattedValue
        }
    }

    fun setPoints(points: List<PointF>) {
        this.points.clear()
        this.points.addAll(points)
        onFontChanged()
    }

    private val tolerance = 1f

    /**
     * Returns true once the first two points are at least [tolerance] apart on some axis.
     */
    final override fun isComplete() : Boolean {
        if (points.size < 2) {
            return false
        }
        // Only the first two points are checked. For example, (0,0) and (0.5,0.9) are both under 1
        // apart and count as incomplete, while (0,0) and (1,0) count as complete.
        return !(abs(points[0].x - points[1].x) < tolerance && abs(points[0].y - points[1].y) < tolerance)
    }
}
