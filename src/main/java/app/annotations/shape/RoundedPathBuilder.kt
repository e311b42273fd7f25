/*
 * Builds a scalloped outline for a polyline. It spreads evenly spaced virtual points along each
 * segment and then draws a circular arc around each of them. Arc ends sit where the circle around
 * a point meets the circle around its neighbour, so neighbouring arcs join up. The winding of the
 * input points picks one of two drawing modes: Path.arcTo, or hand-built cubic Bézier curves. The
 * caller's Path is reset and reused when one is given.
 */
package app.annotations.shape

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object RoundedPathBuilder {

    /**
     * Largest span in radians, a quarter turn, that a single Bézier curve may cover.
     */
    private const val ARC_DIRECT_THRESHOLD = (Math.PI / 2).toFloat()

    /**
     * Creates the effect path for the given points, with arcs drawn around points
     * interpolated along each segment.
     *
     * @return effect path
     */
    @JvmStatic
    fun createInterpolatedPath(points: ArrayList<PointF>, radius: Float, existingEffectPath: Path?, closed: Boolean): Path {
        // Arc radius scales with the requested radius. For example, radius 2 gives 8.5, and
        // virtual points are spaced 8.5 × 1.75 = 14.875 apart.
        val pointQuota = radius * 4.25f
        val interMSpacing = pointQuota * 1.75f

        val currentPath = (existingEffectPath ?: Path())

        currentPath.reset()

        // A closed shape needs at least three points; fewer points are drawn as an open shape.
        val isClosed = closed && points.size >= 3

        // The sign of the area tells the winding direction of the points
        var area = 0f
        if (points.isNotEmpty()) {
            var last = points[0]
            // Shoelace sum over every edge, including the edge back to points[0]. For
            // (0,0),(1,0),(1,1) it gives 0 + 1 + 0 = 1, so clockwise is true. An empty list leaves
            // 0, which also counts as clockwise.
            for (i in 1..points.size) {
                val current = if (i == points.size) points[0] else points[i]
                area += last.x * current.y - current.x * last.y
                last = current
            }
        }

        val clockwise = area >= 0

        val virtualPoints = ArrayList<PointF>()

        // Interpolate evenly spaced points along every segment
        for (i in 1..if (isClosed) points.size else points.size - 1) {
            val last = points[i - 1]
            val current = if (i == points.size) points[0] else points[i]

            // Zero-length segments add nothing, which also avoids dividing by a zero length.
            if (isSamePoint(last, current)) {
                continue
            }

            val length = sqrt((last.x - current.x) * (last.x - current.x) + (last.y - current.y) * (last.y - current.y))
            // A segment 100 long with spacing 14.875 gives 6 interior points. Steps are 100 / 7 ≈
            // 14.29 and 8 points are added, both ends included. Each shared vertex therefore
            // appears twice, and appendCornerArcs skips the repeat.
            val nPoints = (length / interMSpacing).toInt()

            var px = last.x
            var py = last.y
            val dx = (current.x - last.x) / (nPoints + 1)
            val dy = (current.y - last.y) / (nPoints + 1)
            for (j in 0..(nPoints + 1)) {
                virtualPoints.add(PointF(px, py))
                px += dx
                py += dy
            }
        }

        return appendCornerArcs(virtualPoints, pointQuota, clockwise, isClosed, currentPath)
    }

    /**
     * Walks the virtual points in order and appends one arc per distinct point. The radius is the
     * spacing radius that createInterpolatedPath works out, not the radius the caller passed in.
     */
    fun appendCornerArcs(
        virtualPoints: ArrayList<PointF>,
        radius: Float,
        clockwise: Boolean,
        isClosed: Boolean,
        currentPath: Path
    ): Path {
        // Start drawing the path
        val numPoints = virtualPoints.size
        if (numPoints < 2) {
            return currentPath
        }
        var index = 0

        // Starts from the final point so that the first point has a wrap-around predecessor. Open
        // shapes skip their first point anyway.
        var last = virtualPoints.last()

        while (index < numPoints) {
            val current = virtualPoints[index]

            // if there are overlapping point or a point that has only 2 neighbors,
            // peek ahead to the first point != current
            if (isSamePoint(current, last)) {
                index++
                continue
            }

            var next = virtualPoints[(index + 1) % numPoints]
            var lastIndex = index
            // Looks ahead for the first point that differs from current. If the look-ahead wraps
            // back to current, every remaining point is identical and the path is returned without
            // being closed.
            while (isSamePoint(current, next)) {
                lastIndex++
                if (index == lastIndex % numPoints) {
                    // peek to the end of points
                    return currentPath
                }
                next = virtualPoints[(lastIndex + 1) % numPoints]
            }

            // Open shapes get no arc at their first and last point
            if (!isClosed && (isSamePoint(current, virtualPoints[0]) || isSamePoint(current, virtualPoints[virtualPoints.size - 1]))) {
                last = current
                index = lastIndex + 1
                continue
            }

            // 1. Compute corner angle of inner and outer corner
            var startAngle = computeArcAngle(current, last, radius, clockwise)
            var endAngle = computeArcAngle(current, next, radius, !clockwise)
            // Both circle intersections are missing because both neighbours are farther than twice
            // the radius, so a straight line is drawn instead.
            if (startAngle.isNaN() && endAngle.isNaN()) {
                currentPath.lineTo(next.x, next.y)
                index = lastIndex
                ++index
                continue
            }
            // With only one intersection, the missing angle is taken as the opposite direction of
            // the other one.
            if (startAngle.isNaN()) {
                startAngle = endAngle + Math.PI.toFloat()
            }
            if (endAngle.isNaN()) {
                endAngle = startAngle + Math.PI.toFloat()
            }
            if (!clockwise) {
                startAngle = endAngle.also {
                    endAngle = startAngle
                }
            }

            // 2. Draw corner arc
            // Subdivide the corner pie into several chunks
            // Compute spanning angle
            var totalSpanningAngle: Float
            if (clockwise) {
                totalSpanningAngle = startAngle - endAngle
                if (totalSpanningAngle > 0) {
                    totalSpanningAngle = (Math.PI * 2).toFloat() - startAngle + endAngle
                } else {
                    totalSpanningAngle = endAngle - startAngle
                }
                // Widens every span by 0.3 rad, about 17°, beyond the intersection angles.
                totalSpanningAngle += .3f
                val cornerRect = RectF(
                    current.x - radius,
                    current.y - radius,
                    current.x + radius,
                    current.y + radius
                )
                // arcTo joins the previous end of the path to the start of the arc with a line, or
                // starts the path there when it is empty.
                currentPath.arcTo(
                    cornerRect,
                    Math.toDegrees(startAngle.toDouble()).toFloat(),
                    Math.toDegrees(totalSpanningAngle.toDouble()).toFloat()
                )
            } else {
                // Approximate the arc with cubic bezier curves
                totalSpanningAngle = endAngle - startAngle
                totalSpanningAngle = if (totalSpanningAngle > 0) totalSpanningAngle else (Math.PI * 2).toFloat() - startAngle + endAngle
                totalSpanningAngle += .3f

                // Splits the span into equal parts of at most a quarter turn. For example, 4 rad
                // gives floor(4 / 1.571) = 2 curves of 2 rad each.
                val arcComps: Float = if (abs(totalSpanningAngle) <= ARC_DIRECT_THRESHOLD) {
                    totalSpanningAngle
                } else {
                    totalSpanningAngle / if (abs(totalSpanningAngle) <= ARC_DIRECT_THRESHOLD) 1 else (abs(totalSpanningAngle) / ARC_DIRECT_THRESHOLD).toInt()
                }
                val isCleanArc = arcComps > 0

                val deltaAngle = arcComps / 2.0f
                // Uses the standard control-point factor 4/3·(1−cos θ)/sin θ for a cubic that
                // approximates a circular arc, where θ is half of each part. A quarter-turn part
                // gives about 0.552.
                val kappa = abs(4.0f / 3f * (1.0f - cos(deltaAngle.toDouble())) / sin(deltaAngle.toDouble())).toFloat()

                val nArcs = if (abs(totalSpanningAngle) <= ARC_DIRECT_THRESHOLD) 1 else (abs(totalSpanningAngle) / ARC_DIRECT_THRESHOLD).toInt()

                // This branch only runs when clockwise is false, so i counts down from nArcs−1 to
                // 0 and each curve is drawn from its end angle back to its start angle.
                var i = if (!clockwise) (nArcs - 1) else 0
                val endi = if (!clockwise) 0 else nArcs - 1
                val di = if (!clockwise) -1 else 1

                var isFirst = true
                while (if (!clockwise) i >= endi else i <= endi) {
                    val nextAngle = startAngle + (i + 1) * arcComps
                    val angle = startAngle + i * arcComps
                    val cosAngle = cos(angle.toDouble()).toFloat()
                    val cosNextAngle = cos(nextAngle.toDouble()).toFloat()
                    val sinAngle = sin(angle.toDouble()).toFloat()
                    val sinNextAngle = sin(nextAngle.toDouble()).toFloat()

                    val startX = current.x + radius * cosAngle
                    val startY = current.y + radius * sinAngle
                    val ctrlStartX = current.x + radius * if (isCleanArc) (cosAngle - kappa * sinAngle) else (cosAngle + kappa * sinAngle)
                    val ctrlStartY = current.y + radius * if (isCleanArc) (sinAngle + kappa * cosAngle) else (sinAngle - kappa * cosAngle)
                    val ctrlEndX = current.x + radius * if (isCleanArc) (cosNextAngle + kappa * sinNextAngle) else (cosNextAngle - kappa * sinNextAngle)
                    val ctrlEndY = current.y + radius * if (isCleanArc) (sinNextAngle - kappa * cosNextAngle) else (sinNextAngle + kappa * cosNextAngle)
                    val endX = current.x + radius * cosNextAngle
                    val endY = current.y + radius * sinNextAngle

                    if (!clockwise) {
                        if (isFirst) {
                            val firstPoint = PointF(endX, endY)
                            if (currentPath.isEmpty) {
                                // The first curve starts the path when it is empty; otherwise a
                                // line links it to the previous arc.
                                currentPath.moveTo(firstPoint.x, firstPoint.y)
                            } else {
                                currentPath.lineTo(firstPoint.x, firstPoint.y)
                            }
                            isFirst = false
                        }
                        currentPath.cubicTo(ctrlEndX, ctrlEndY, ctrlStartX, ctrlStartY, startX, startY)
                    } else {
                        if (isFirst) {
                            val firstPoint = PointF(startX, startY)
                            if (currentPath.isEmpty) {
                                currentPath.moveTo(firstPoint.x, firstPoint.y)
                            } else {
                                currentPath.lineTo(firstPoint.x, firstPoint.y)
                            }
                            isFirst = false
                        }
                        currentPath.cubicTo(ctrlStartX, ctrlStartY, ctrlEndX, ctrlEndY, endX, endY)
                    }
                    i += di
                }
            }
            // Jumps past the duplicates that the look-ahead consumed.
            last = current
            index = lastIndex
            ++index
        }
        if (isClosed && numPoints >= 3) {
            currentPath.close()
        }
        return currentPath
    }

    private fun computeArcAngle(a: PointF, b: PointF, radius: Float, clockwise: Boolean): Float {
        // Half the distance to the neighbour. acos(half / radius) is the angle from the centre
        // line to the points where two circles of that radius, centred on a and b, meet. It is NaN
        // when the neighbour is more than twice the radius away: for radius 8.5, a distance of
        // 14.29 gives about 0.57 rad, and a distance of 20 gives NaN.
        val dist = sqrt(((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y)).toDouble()) * .5f
        var angle = atan2((b.y - a.y).toDouble(), (b.x - a.x).toDouble())
        // Direction from a to b, normalised to [0, 2π).
        if (angle < 0) {
            angle += (2 * Math.PI).toFloat()
        }

        return if (clockwise) {
            (angle + acos(dist / radius)).toFloat()
        } else (angle - acos(dist / radius)).toFloat()
    }

    private fun isSamePoint(a: PointF, b: PointF): Boolean {
        // Points count as equal when they are within 0.01 on both axes.
        return abs(a.x - b.x) <= .01f && abs(a.y - b.y) <= .01f
    }
}
