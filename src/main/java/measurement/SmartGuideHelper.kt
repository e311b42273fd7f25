package measurement

import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import theme.AccentColorProvider
import com.pspdfkit.R
import com.pspdfkit.preferences.PSPDFKitPreferences
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Holds the guides that pull a measurement being drawn onto exact 45° directions, or onto
 * horizontal and vertical lines through other points, plus the points to snap to.
 */
class SmartGuideHelper(context: Context) {

    /**
     * Guide paint.
     */
    val guidePaint: Paint
    val guidePath = Path()

    /**
     * Extension added on both sides of the angle guide, in the same units as the points, so the
     * drawn guide reaches past the line.
     */
    val guideLength = 2500

    val snapThreshold = context.resources.getDimensionPixelSize(R.dimen.pspdf__measurement_snapping_threshold)

    /**
     * Set by updateAngleGuide; null when the line is not within snapThreshold of an exact angle.
     */
    var primarySnapPoint: PointF? = null
    /**
     * Set by updateGuideFromPoints when the end point lines up with another point.
     */
    var secondarySnapPoint: PointF? = null

    var enabled = true

    val preferences = PSPDFKitPreferences.get(context)

    /**
     * Angles in 45 degree steps used in the smart guide calculation.
     */
    val angles = listOf(
        0.0,
        45.0,
        90.0,
        135.0,
        180.0,
        225.0,
        270.0,
        315.0,
        360.0
    )

    /**
     * Holds both 0 and 360 because the computed angle lies in (0, 360] and a horizontal line can
     * land near either end.
     */
    val rightAngles = listOf(
        0.0,
        90.0,
        180.0,
        270.0,
        360.0
    )

    init {
        guidePaint = Paint()
        guidePaint.color = AccentColorProvider(context).accentColor()
        guidePaint.style = Paint.Style.STROKE
        guidePaint.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.pspdf__shape_drawing_helpers_width).toFloat()
    }

    /**
     * Updates the angle guide that will be drawn based on the start point and
     * end point of the measurement tool being created.
     */
    fun updateAngleGuide(startValues: PointF, endValues: PointF) {
        if (!preferences.isSmartGuidesEnabled) return

        if (!enabled) {
            primarySnapPoint = null
            return
        }

        // Calculates the angle.
        val radians = atan2(-(endValues.y - startValues.y).toDouble(), (endValues.x - startValues.x).toDouble())
        // Turns the y-down atan2 result into a clockwise angle in (0, 360]. A point straight right
        // gives 360, straight down gives 90. This matches cos/sin below, where positive sin moves
        // down the screen.
        val deg = if (radians < 0) {
            Math.abs(Math.toDegrees(radians))
        } else {
            Math.toDegrees(2 * Math.PI - radians)
        }

        // Calculates if the line is in the correct position for the angle.
        for (angle in angles) {
            // The ±5° window is exclusive. Steps are 45° apart, so at most one angle matches and
            // the loop breaks on it.
            if (angle < (deg + 5f) && angle > (deg - 5f)) {
                val distance: Double = sqrt((endValues.x - startValues.x).toDouble().pow(2) + (endValues.y - startValues.y).toDouble().pow(2))

                val startPoint: PointF
                val endPoint: PointF

                // Sets the start point and end point of the hint guide. The hint guide is a bit bigger than the measurement tool.
                startPoint = PointF(startValues.x - (cos(Math.toRadians(angle)) * guideLength).toFloat(), startValues.y - (sin(Math.toRadians(angle)) * guideLength).toFloat())
                endPoint = PointF(startValues.x + (cos(Math.toRadians(angle)) * (guideLength + distance)).toFloat(), startValues.y + (sin(Math.toRadians(angle)) * (guideLength + distance)).toFloat())

                // Calculates the distance from the end point of the line being created to the guide line.
                val dy = endPoint.y - startPoint.y
                val dx = endPoint.x - startPoint.x
                val crossTerm = endPoint.x * startPoint.y
                val endTerm = endValues.x * dy - endValues.y * dx
                val numerator = abs(endTerm + crossTerm - endPoint.y * startPoint.x)
                // Never zero, since the guide is at least 2 * guideLength long even when start
                // equals end.
                val denominator = sqrt(dx.toDouble().pow(2) + dy.toDouble().pow(2))

                val distanceToLine = (numerator / denominator).toFloat()

                // Recalculates the endPoint of the measurement tool based on the angle.
                guidePath.reset()

                // Keeps the current length but puts it on the exact angle. Start (0,0), end
                // (100,3): about 1.7°, matches 0°, distance to the guide is 3, snap point (100.04,
                // 0).
                primarySnapPoint = if (distanceToLine < snapThreshold) {
                    guidePath.moveTo(startPoint.x, startPoint.y)
                    guidePath.lineTo(endPoint.x, endPoint.y)

                    PointF(
                        startValues.x + (cos(Math.toRadians(angle)) * distance).toFloat(),
                        startValues.y + (sin(Math.toRadians(angle)) * distance).toFloat()
                    )
                } else {
                    null
                }

                break
            } else {
                primarySnapPoint = null
                guidePath.reset()
            }
        }
    }

    /**
     * offset() moves the stored snap points in place, so offsets add up across calls. The held
     * instance is returned, not a copy.
     */
    fun snapToGuides(pointF: PointF, x: Float, y: Float): PointF {
        if (!preferences.isSmartGuidesEnabled) return pointF

        val primarySnap = primarySnapPoint
        val secondarySnap = secondarySnapPoint

        if (primarySnap == null) {
            if (secondarySnap != null) {
                // Moves the secondary snap point by the given offset.
                secondarySnap.offset(x, y)

                return if (calculateDistance(secondarySnap, pointF) <= snapThreshold) {
                    secondarySnap
                } else {
                    pointF
                }
            }
        } else if (secondarySnap != null) {
            primarySnap.offset(x, y)
            secondarySnap.offset(x, y)

            // On a tie the secondary point wins.
            val smallerDistance =
                if (calculateDistance(primarySnap, pointF) < calculateDistance(secondarySnap, pointF)) {
                    primarySnap
                } else {
                    secondarySnap
                }

            return if (calculateDistance(smallerDistance, pointF) <= snapThreshold) {
                smallerDistance
            } else {
                pointF
            }
        } else {
            primarySnap.offset(x, y)

            return if (calculateDistance(primarySnap, pointF) <= snapThreshold) {
                primarySnap
            } else {
                pointF
            }
        }

        // If the snap point is null
        return pointF
    }

    /**
     * Updates the vertical or horizontal guide that will be drawn based on the start or end point.
     */
    fun updateGuideFromPoints(
        startPoint: PointF,
        endPoint: PointF,
        points: ArrayList<PointF>
    ) {
        if (!preferences.isSmartGuidesEnabled) return

        secondarySnapPoint = null

        if (!enabled) return

        // Needs more than two points. The last point is never used as a reference.
        if (points.size <= 2) return

        for (i in 0..points.size - 2) {
            // Don't use the same point as the start point.
            if (startPoint == points[i]) {
                continue
            }

            val nextPoint = points[i]

            // Calculates the angle.
            val radians = atan2(-(nextPoint.y - endPoint.y).toDouble(), (nextPoint.x - endPoint.x).toDouble())
            val deg = if (radians < 0) {
                Math.abs(Math.toDegrees(radians))
            } else {
                Math.toDegrees(2 * Math.PI - radians)
            }

            // Only horizontal or vertical alignment within ±5° counts. Otherwise the next point is
            // tried.
            val right = rightAngles.find { it < deg + 5 && it > deg - 5 } ?: continue

            // Calculates the position of the second point. Use the endpoint as the starting point for the measurement
            // tool and snap the measurement tool based on the second point.
            val distance = calculateDistance(endPoint, nextPoint)

            // Puts endPoint on the exact axis through nextPoint. End (0,0), next (200,4): angle
            // 0°, second point (-0.04, 4), 4 away.
            val secondPoint =
                PointF(
                    nextPoint.x - (cos(Math.toRadians(right)) * distance).toFloat(),
                    nextPoint.y - (sin(Math.toRadians(right)) * distance).toFloat()
                )

            if (calculateDistance(secondPoint, endPoint) < snapThreshold) {
                // Appends to the path without resetting it, so an angle guide drawn earlier stays
                // visible.
                guidePath.moveTo(nextPoint.x, nextPoint.y)
                guidePath.lineTo(secondPoint.x, secondPoint.y)

                secondarySnapPoint = PointF(secondPoint.x, secondPoint.y)
            } else {
                secondarySnapPoint = null
            }

            // Stops at the first aligned point whether or not it was close enough to snap.
            break
        }
    }

    companion object {
        fun calculateDistance(startPoint: PointF, endPoint: PointF): Double {
            return sqrt(
                (startPoint.x - endPoint.x).toDouble().pow(2.0)
                    + (startPoint.y - endPoint.y).toDouble().pow(2.0)
            )
        }
    }
}
