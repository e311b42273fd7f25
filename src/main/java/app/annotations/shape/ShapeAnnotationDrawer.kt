/*
 * Builds, measures and draws a square or elliptical shape annotation, optionally with a cloudy
 * border, plus a measurement label. transformBy takes the first point as an anchor, and each later
 * point sets the bounds with a minimum side length, then calls onFontChanged. onFontChanged turns
 * those bounds into a measurement, stores it as the label, and caches whether the label fits
 * inside. drawContent rebuilds the path from bounds on each call and draws fill and stroke, in an
 * offscreen layer when translucent. It then draws the label using the cached fit flag, so bounds
 * and label must be set before drawing.
 */
package app.annotations.shape

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

import com.pspdfkit.annotations.BorderEffect
import com.pspdfkit.annotations.BorderStyle
import com.pspdfkit.internal.jni.NativeMeasurementCalculator
import com.pspdfkit.ui.inspector.views.BorderStylePreset

import app.annotation.layout.MatrixMath
import bridge.NativeMetadataFactory
import geometry.shape.RoundRectPaths
import measurements.MeasurementFormatter
import measurements.MeasurementResult
import measurements.PathMeasurementFactory

class ShapeAnnotationDrawer : BorderedPainter {
    /**
     * Selects the branch in onFontChanged and drawContent; only CIRCLE and SQUARE are drawn, and
     * any other value makes drawContent throw.
     */
    @JvmField val shape: MarkerShape
    /**
     * Set to true the first time transformBy assigns bounds and never reset here; isComplete
     * reports it, and once true it stops transformBy from replacing bounds with a minimum-size
     * square.
     */
    @JvmField var hasBounds: Boolean
    /**
     * Anchor of the drag; transformBy treats it as recorded only when neither startX nor startY
     * equals -1.
     */
    private var startX: Float
    private var startY: Float
    /**
     * Kept sorted (left <= right, top <= bottom) by transformBy, so width() and height() are never
     * negative once set.
     */
    @JvmField val bounds: RectF = RectF()
    /**
     * Rebuilt from bounds on every drawContent call; scaledPath and scaleMatrix below are reused
     * for the zoomed copy so drawing allocates no paths.
     */
    private val shapePath: Path = Path()
    private val scaledPath: Path = Path()
    private val scaleMatrix: Matrix = Matrix()

    /**
     * A reusable rect that we use when calculating the width of the shape stroke path so that we
     * don't have to constantly re-create it.
     */
    private val drawRect = RectF()

    /**
     * Cached labelFitsInside result, refreshed only by onFontChanged and setLabel, so drawContent
     * does not measure text each frame.
     */
    private var labelFits: Boolean = false
    /**
     * Filled by Canvas.getClipBounds to size the translucency layer.
     */
    private val clipBounds: Rect = Rect()

    constructor(color: Int, fillColor: Int, width: Float, radius: Float,
                borderStyle: BorderStylePreset, shape: MarkerShape)
            : super(color, fillColor, width, radius, borderStyle) {
        hasBounds = false
        startX = -1f
        startY = -1f
        this.shape = shape
    }

    /**
     * Defaults to zero colors, width and radius 1, and a solid border.
     */
    constructor(shape: MarkerShape) : this(0, 0, 1f, 1f, BorderStylePreset.SOLID, shape)

    override fun transformBy(p: PointF, matrix: Matrix, zoom: Float) {
        if (startX != -1f && startY != -1f) {
            // Calculate smallest minimum dimension that the final shape will have, let's set 32 pixels as the smallest minimum dimension.
            val minDimension = 32f
            // The 32-unit minimum is mapped through the matrix and divided by zoom; for example, a
            // matrix that doubles distances at zoom 2 leaves it at 32.
            val adjustedMinDimension = MatrixMath.mapDistance(minDimension, matrix) / zoom

            // Calculate the minimum possible drawn shape size, which depends on whether the final drawn shape is cloudy
            val borderWidth = MatrixMath.mapDistance(strokeWidth, matrix) / zoom
            // A cloudy shape is inset by 4.25 radii in drawContent, so it needs that extra room
            // beyond the border width.
            val minimumShapeSize = if (isCloudy) borderWidth + scaledRadius * 4.25f else borderWidth

            // Calculate the smallest dimension that the final shape can have, while satisfying the smallest minimum dimension and smallest minimum size conditions.
            val adjustedMinimumSideLength = Math.max(minimumShapeSize * 2, adjustedMinDimension)

            // Both axes must reach the minimum; if only one does, earlier bounds are kept
            // unchanged, so shrinking below the minimum freezes the last valid rectangle.
            if (Math.abs(p.x - startX) >= adjustedMinimumSideLength && Math.abs(p.y - startY) >= adjustedMinimumSideLength) {
                bounds.set(startX, startY, p.x, p.y)
                bounds.sort()
                hasBounds = true
            } else if (!hasBounds) {
                // With no bounds yet, a minimum-size square is placed in the drag direction: a
                // point left of and above the anchor gives -1 on both axes.
                val borderRectXDir = if (p.x >= startX) 1f else -1f
                val borderRectYDir = if (p.y >= startY) 1f else -1f
                bounds.set(
                        startX, startY,
                        startX + borderRectXDir * adjustedMinimumSideLength,
                        startY + borderRectYDir * adjustedMinimumSideLength
                )
                bounds.sort()
                hasBounds = true
            }

            // Every move after the anchor re-measures, so the label follows the current bounds.
            onFontChanged()
        } else {
            startX = p.x
            startY = p.y
        }
    }

    /**
     * Without a font source or with a non-positive scale, the label is left as it is.
     */
    override fun onFontChanged() {
        val fontSource = this.fontSource
        if (fontSource == null || scale <= 0f) return

        val result: MeasurementResult? = when (shape) {
            MarkerShape.SQUARE -> {
                // Corners in order top-left, top-right, bottom-right, bottom-left.
                val points = listOf(
                    PointF(bounds.left, bounds.top),
                    PointF(bounds.right, bounds.top),
                    PointF(bounds.right, bounds.bottom),
                    PointF(bounds.left, bounds.bottom)
                )
                if (points.isNotEmpty()) PathMeasurementFactory.measurePoints(fontSource, points.map {
                    val point = PointF()
                    // Each corner is multiplied by scale and mapped through the inverse of
                    // transform before measuring.
                    point.set(it.x * scale, it.y * scale)
                    val inverse = Matrix()
                    // The inverse is rebuilt per point; if transform cannot be inverted,
                    // Matrix.invert leaves inverse as the identity.
                    transform.invert(inverse)
                    MatrixMath.mapPoint(point, inverse)
                    return@map point
                }) else null
            }
            MarkerShape.CIRCLE -> {
                val outValues = FloatArray(9)
                transform.getValues(outValues)
                // Example: an x scale of 4 with scale 2 gives s = 2, so a bounds width of 100
                // yields rx = 50.
                val s = outValues[0] / scale
                val rx = bounds.width() / s
                val ry = bounds.height() / s
                val area = NativeMeasurementCalculator.getMeasurementCircularArea(Math.abs(rx.toDouble()), Math.abs(ry.toDouble()), NativeMetadataFactory.createNativeScale(fontSource.scale)).toFloat()
                MeasurementResult(MeasurementFormatter.format(fontSource, area), area)
            }
            else -> null
        }
        // A null result (any shape other than SQUARE or CIRCLE) leaves label and labelFits
        // unchanged.
        result?.let {
            this.label = it.formattedValue
            labelFits = labelFitsInside()
        }
    }

    /**
     * Returns false when there is no text paint or no label.
     */
    fun labelFitsInside(): Boolean {
        val labelTextPaint = textPaint
        val text = label
        if (labelTextPaint == null || text == null) return false

        val labelRect = Rect()
        labelTextPaint.getTextBounds(text, 0, text.length, labelRect)
        val outValues = FloatArray(9)
        transform.getValues(outValues)
        // The padding is 7 units per side, scaled; for example, an x scale of 3 with scale 1.5
        // gives 2 × 7 × 2 = 28, and a stroke width of 2 raises paddingX to 32.
        val padding = outValues[Matrix.MSCALE_X] / scale * 7f * 2
        val paddingX = strokeWidth * 2 + padding
        // The same horizontal padding is subtracted from the height, and both comparisons are
        // strict.
        return bounds.width() - paddingX > labelRect.width() && bounds.height() - paddingX > labelRect.height()
    }

    override fun isComplete(): Boolean {
        return hasBounds
    }

    override fun drawContent(canvas: Canvas, paint: Paint, fillPaint: Paint?, zoom: Float) {
        // Empty or inverted bounds draw nothing, not even the label.
        if (bounds.width() <= 0 || bounds.height() <= 0) return
        shapePath.reset()

        // Initialize drawRect at the intended bounds of our circle.
        drawRect.set(bounds)

        // Set the stroke width of the shape path so we take the border width into account when
        // drawing it.
        val strokeCorrection = strokeWidth / 2f
        // The stroke is centered on the path, so insetting by half its width keeps the outer edge
        // of the stroke on the bounds.
        drawRect.inset(strokeCorrection, strokeCorrection)

        // When the bounds are degenerate draw a minimum of one pixel in each dimension.
        if (drawRect.width() <= 0) {
            // Insetting by width - 1 turns a width w into 2 - w, so a width of 0 becomes 2.
            drawRect.inset(drawRect.width() - 1, 0f)
        }
        if (drawRect.height() <= 0) {
            drawRect.inset(0f, drawRect.height() - 1)
        }

        drawRect.sort()
        when (shape) {
            MarkerShape.CIRCLE -> {
                if (isCloudy) {
                    // If we're a cloudy ellipse/circle then we have to use a velvet rope boundary to define our cloud.
                    drawRect.inset(4.25f * scaledRadius, 4.25f * scaledRadius)
                    val radiusX = drawRect.width() / 2.0f
                    val radiusY = drawRect.height() / 2.0f
                    // A collapsed axis produces an empty path rather than dividing by a zero
                    // radius.
                    if (radiusX == 0.0f || radiusY == 0.0f) {
                        shapePath.reset()
                    } else {
                        // Loop radius is capped at the smaller semi-axis so loops cannot exceed
                        // the ellipse.
                        val cloudRadius = Math.min(4.25f * scaledRadius, Math.min(radiusX, radiusY))

                        // Create all the points in the ellipse.
                        val resolution = 360
                        // The loop runs resolution + 1 times; the last point, at angle 2π, lands
                        // back near the first.
                        val ellipsePoints: ArrayList<PointF> = ArrayList(resolution + 1)
                        val step: Float = 2 * Math.PI.toFloat() / resolution
                        var currentAngle = 0.0f
                        val centerX = drawRect.left + radiusX
                        val centerY = drawRect.top + radiusY
                        for (i in 0..resolution) {
                            ellipsePoints.add(
                                    PointF(Math.cos(currentAngle.toDouble()).toFloat() * radiusX + centerX, Math.sin(currentAngle.toDouble()).toFloat() * radiusY + centerY)
                            )
                            currentAngle += step
                        }

                        // Approximate the ellipse perimeter by summing the segment lengths.
                        var perimeter = 0.0f
                        val n = ellipsePoints.size
                        // When i equals n, the segment closes from the last point back to the
                        // first.
                        for (i in 1..n) {
                            val p1 = ellipsePoints[i - 1]
                            val p2 = if (i == n) ellipsePoints[0] else ellipsePoints[i]
                            val segmentLength = Math.sqrt(((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y)).toDouble()).toFloat()
                            perimeter += segmentLength
                        }
                        val lengthPerLoop: Float = 1.75f * cloudRadius
                        // The loop count is floored and the remainder is spread over the loops: a
                        // perimeter of 100 with 7 per loop gives 14 loops, each 7 + 2/14 long,
                        // which adds up to 100.
                        val numLoops: Float = (perimeter / lengthPerLoop).toInt().toFloat()
                        val spaceBetweenLoops: Float = if (numLoops > 0) (perimeter % lengthPerLoop / numLoops) else 0.0f
                        val effectiveLengthPerLoop = lengthPerLoop + spaceBetweenLoops

                        // Space out points evenly along the ellipse outline.
                        val velvetRopePoints: ArrayList<PointF> = ArrayList(resolution)
                        var nextSegmentOffset = 0.0f
                        // Walks each segment, emitting points one effective loop length apart; i %
                        // resolution wraps the final segment back to point 0.
                        for (i in 1..resolution) {
                            val start = ellipsePoints[i - 1]
                            val finish = ellipsePoints[i % resolution]
                            val dx = start.x - finish.x
                            val dy = start.y - finish.y
                            val segmentLength = Math.sqrt((dx * dx + dy * dy).toDouble()).toFloat()
                            // Dividing by segmentLength / effectiveLengthPerLoop makes each step
                            // vector exactly one loop length long.
                            val numSegments = segmentLength / effectiveLengthPerLoop
                            val stepX = (finish.x - start.x) / numSegments
                            val stepY = (finish.y - start.y) / numSegments
                            var currentX = start.x + stepX / effectiveLengthPerLoop * nextSegmentOffset
                            var currentY = start.y + stepY / effectiveLengthPerLoop * nextSegmentOffset
                            while ((stepX <= 0 && currentX >= finish.x || stepX >= 0 && currentX <= finish.x) && (stepY <= 0 && currentY >= finish.y || stepY >= 0 && currentY <= finish.y)) {
                                velvetRopePoints.add(PointF(currentX, currentY))
                                currentX += stepX
                                currentY += stepY
                            }
                            // The distance the last step overshot finish, converted from x to path
                            // length, becomes the starting offset on the next segment.
                            nextSegmentOffset = Math.abs(finish.x - currentX) * (effectiveLengthPerLoop / Math.abs(stepX))
                        }

                        // Use the Velvet Rope in order to draw a cloudy ellipse.
                        RoundedPathBuilder.appendCornerArcs(velvetRopePoints, cloudRadius, clockwise = true, isClosed = true, currentPath = shapePath)
                    }
                } else {
                    // Corner radii of half the width and height make the rounded rect an ellipse.
                    RoundRectPaths.addRoundRect(drawRect, drawRect.width() / 2, drawRect.height() / 2, shapePath)
                }
            }
            MarkerShape.SQUARE -> {
                if (isCloudy) {
                    drawRect.inset(4.25f * scaledRadius, 4.25f * scaledRadius)
                    val points = ArrayList<PointF>(4)
                    points.add(PointF(drawRect.left, drawRect.top))
                    points.add(PointF(drawRect.right, drawRect.top))
                    points.add(PointF(drawRect.right, drawRect.bottom))
                    points.add(PointF(drawRect.left, drawRect.bottom))
                    RoundedPathBuilder.createInterpolatedPath(points, scaledRadius, shapePath, true)
                } else {
                    // Zero corner radii give a plain rectangle.
                    RoundRectPaths.addRoundRect(drawRect, 0f, 0f, shapePath)
                }
            }
            else -> throw IllegalStateException("Shape type is not implemented: $shape")
        }

        // Begin a compositing layer.
        val layerId = canvas.save()
        // When translucent, fill and stroke are drawn into one offscreen layer, so their overlap
        // is blended once and the opacity is applied to the result.
        if (opacity < 1.0f) {
            if (canvas.getClipBounds(clipBounds)) {
                canvas.saveLayer(
                        clipBounds.left.toFloat(),
                        clipBounds.top.toFloat(),
                        clipBounds.right.toFloat(),
                        clipBounds.bottom.toFloat(),
                        null)
            } else {
                canvas.saveLayer(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(),
                        null)
            }
        }

        // Scaling the path geometry instead of the canvas leaves the paint's stroke width
        // unscaled.
        if (zoom != 1f) {
            // For non-identity zoom draw a scaled copy of the path.
            scaleMatrix.setScale(zoom, zoom)
            shapePath.transform(scaleMatrix, scaledPath)
            if (fillPaint != null) {
                canvas.drawPath(scaledPath, fillPaint)
            }
            // The stroke is skipped only when there is neither a border style nor a border effect.
            if (borderStyle != BorderStyle.NONE || borderEffect != BorderEffect.NO_EFFECT) {
                if (fillPaint != null && opacity < 1.0f) {
                    // Clearing the stroke's footprint first removes the fill beneath it inside the
                    // layer, so a translucent stroke is not blended over the fill.
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                    canvas.drawPath(scaledPath, paint)
                    paint.xfermode = null
                }
                canvas.drawPath(scaledPath, paint)
            }
        } else {
            fillPaint?.let { canvas.drawPath(shapePath, it) }
            if (borderStyle != BorderStyle.NONE || borderEffect != BorderEffect.NO_EFFECT) {
                if (fillPaint != null && opacity < 1.0f) {
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                    canvas.drawPath(shapePath, paint)
                    paint.xfermode = null
                }
                canvas.drawPath(shapePath, paint)
            }
        }

        // Remove and commit the compositing layer changes.
        canvas.restoreToCount(layerId)

        val label = this.label
        if (textPaint != null && fontSource != null && label != null) {
            // When the label does not fit, drawLabel is called with an empty string instead.
            if (labelFits) {
                drawLabel(label, canvas, zoom)
            } else {
                drawLabel("", canvas, zoom)
            }
        }
    }

    fun drawLabel(label: String, canvas: Canvas, zoom: Float) {
        val labelTextPaint = textPaint
        if (labelTextPaint == null) {
            return
        }

        val outValues = FloatArray(9)
        transform.getValues(outValues)
        // Three scaled units of inset, using the same x-scale-over-scale factor as
        // labelFitsInside.
        val inset = outValues[Matrix.MSCALE_X] / scale * 3.0f
        val centerX = bounds.centerX()
        val centerY = bounds.centerY()

        // Calculate the midpoint's y-position accounting for the size of the text
        val topY = centerY + (labelTextPaint.textSize / 2.0f) - inset

        canvas.save()
        // Unlike the shape, the label is zoomed by scaling the canvas, so the text size scales too
        // and bounds stay in unzoomed coordinates.
        if (zoom != 1f) {
            val matrix = Matrix()
            matrix.setScale(zoom, zoom)
            canvas.concat(matrix)
        }

        // Draw the label text centered in the bounds
        canvas.drawText(label, centerX, topY, labelTextPaint)
        canvas.restore()
    }

    /**
     * Recomputes the fit flag immediately so the next drawContent uses the new text.
     */
    override fun setLabel(label: String?) {
        this.label = label
        labelFits = labelFitsInside()
    }
}
