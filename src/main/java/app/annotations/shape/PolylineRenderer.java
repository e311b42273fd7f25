package app.annotations.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import app.annotation.layout.MatrixMath;

import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.annotations.measurements.MeasurementMode;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import java.util.ArrayList;

import measurements.MeasurementProperties;

import static com.pspdfkit.annotations.LineEndType.NONE;

/**
 * Draws an open polyline with optional markers at both ends and an optional measurement label.
 */
public class PolylineRenderer  extends AbstractPolylineMeasurement {

    // Path of the line
    public final Path linePath = new Path();

    // Copy of a path scaled to the current zoom
    public final Path strokePath = new Path();

    // Angles of the line ends
    public float startAngle = 0;
    public float endAngle = 0;

    // Line end size before scaling
    public float arrowSize = 12;

    /**
     * first applies to the first point and second to the last point.
     */
    @NonNull
    public Pair<LineEndType, LineEndType> lineEnds;

    /**
     * A line with no line ends set.
     */
    public PolylineRenderer() {
        this(0, 0, 1, 1f, BorderStylePreset.SOLID, Pair.create(NONE, NONE));
    }

    public final void setLineEnds(@NonNull Pair<LineEndType, LineEndType> lineEnds) {
        this.lineEnds = lineEnds;
    }

    @Override
    public final void onTransformChanged() {
        super.onTransformChanged();
        // Cache the line end size mapped through the current transform
        arrowSize = MatrixMath.mapLength(12f, transform) / scale;
    }

    @NonNull
    public final LineEndPoint computeLineEnd(LineEndType type, PointF start, PointF end) {
        LineEndPoint result = new LineEndPoint();

        result.x = start.x;
        result.y = start.y;

        float endX = end.x;
        float endY = end.y;

        // Example: scaledWidth 2 and arrowSize 12 give 2 * 1.75 + 12 = 15.5. The size is 0 when
        // both points are equal.
        final float lineEndSize = start.equals(end) ? 0 : scaledWidth * 1.75f + arrowSize;

        // To prevent NaN if the points overlap
        if (result.x == endX) endX += 0.01f;
        if (result.y == endY) endY += 0.01f;

        // 2D Pythagorean theorem
        float lineLength = (float) Math.sqrt(Math.pow(endX - result.x, 2) + Math.pow(endY - result.y, 2));
        if (lineLength <= 0.001f) lineLength = 0.001f;

        // Unit Vectors
        float i = (endX - result.x) / lineLength;
        float j = (endY - result.y) / lineLength;

        // The y difference is negated for Android's downward y axis. The resulting angle points
        // from the neighbour outward through the end point. Example: start (0,0) and end (10,0)
        // give π, which points left.
        result.angle = (float) (Math.PI - Math.atan2(result.y - endY, endX - result.x));

        // An end without a marker keeps its point; only the angle is needed, for the label.
        if (type == NONE) return result;

        // Figure out vector position for the type of line end
        switch (type) {
            // Open markers are drawn as strokes, so the line runs all the way to the tip.
            case OPEN_ARROW:
            case BUTT:
            case SLASH:
            case NONE:
                // No adjusting for angle needed.
                result.x = start.x;
                result.y = start.y;
                break;
            default:
                // Filled markers pull the line back by lineEndSize toward the neighbour, so the
                // line stops inside the marker. Example: start (0,0), end (100,0) and size 15.5
                // give about (15.5, 0).
                result.x = start.x + i * (lineEndSize);
                result.y = start.y + j * (lineEndSize);
                break;
        }
        return result;
    }

    public PolylineRenderer(int boundingBox, int strokeWidth, float radius, float scale, BorderStylePreset style, Pair<LineEndType, LineEndType> lineEnds) {
        super(boundingBox, strokeWidth, radius, scale, style);
        this.lineEnds = lineEnds;
    }

    /**
     * Builds the marker at the origin, then scales, rotates and finally translates it. This order
     * rotates the marker around its own tip before moving it to the zoomed point.
     */
    public final void drawLineEnd(
            @NonNull Canvas canvas,
            @NonNull Paint fillPaint,
            @Nullable Paint strokePaint,
            float zoomScale,
            @NonNull LineEndType lineEndType,
            @NonNull PointF point,
            float size,
            float angle) {

        if (points.size() < 2) return; // Line with only one point makes no sense

        // This size should match lineEndSize in computeLineEnd, so the shortened line meets the
        // marker.
        Path path = LineEndPathFactory.createPath(lineEndType, scaledWidth, size);

        Matrix matrix = new Matrix();
        matrix.setScale(zoomScale, zoomScale);
        matrix.postRotate((float) Math.toDegrees(angle));
        matrix.postTranslate(point.x * zoomScale, point.y * zoomScale);

        strokePath.set(path);
        strokePath.transform(matrix);

        // Draw the line end without dash effects and with square caps
        PathEffect oldPathEffect = fillPaint.getPathEffect();
        Paint.Cap oldCap = fillPaint.getStrokeCap();

        fillPaint.setPathEffect(null);
        fillPaint.setStrokeCap(Paint.Cap.SQUARE);

        // Fill closed line ends
        if (strokePaint != null) {
            switch (lineEndType) {
                case DIAMOND:
                case SQUARE:
                case CIRCLE:
                case CLOSED_ARROW:
                case REVERSE_CLOSED_ARROW:
                    if (strokePaint.getColor() != Color.TRANSPARENT) {
                        canvas.drawPath(strokePath, strokePaint);
                    }
                    break;
                case NONE:
                case BUTT:
                case SLASH:
                case OPEN_ARROW:
                    break;
            }
        }

        canvas.drawPath(strokePath, fillPaint);

        // Restore the path effect and cap of the paint
        fillPaint.setPathEffect(oldPathEffect);
        fillPaint.setStrokeCap(oldCap);
    }

    @Override
    public final void drawContent(@NonNull Canvas canvas, @NonNull Paint fillPaint, @Nullable Paint strokePaint, float zoomScale) {
        // Both end markers are computed first, because their positions replace the first and last
        // points of the path.
        if (points.size() < 2) return; // Line with only one point makes no sense

        final PointF start = points.get(0);
        final PointF second = points.get(1);

        final PointF secondToLast = points.get(points.size() - 2);
        final PointF end = points.get(points.size() - 1);

        final LineEndPoint sLE = computeLineEnd(lineEnds.first, start, second);
        startAngle = sLE.angle;

        // The end marker takes its direction from the last segment, secondToLast to end.
        final LineEndPoint eLE = computeLineEnd(lineEnds.second, end, secondToLast);
        endAngle = eLE.angle;

        if (!isCloudy()) {


            linePath.reset();
            //The starting position
            linePath.moveTo(sLE.x, sLE.y);

            // This compares object references. With exactly two points, second and end are the
            // same list entry.
            if (second == end) {
                // Only two points.
                linePath.lineTo(eLE.x, eLE.y);
            } else {
                linePath.lineTo(second.x, second.y);
            }

            //Lines to intermediate points (third till second last)
            if (points.size() > 3) {
                // Adds indices 2 to size-2. With three points the loop adds nothing.
                for (int i = 2; i < points.size() - 1; i++) {
                    linePath.lineTo(points.get(i).x, points.get(i).y);
                }
            }

            //Lines to the end
            if (second != end) {
                // Three points or more.
                linePath.lineTo(eLE.x, eLE.y);
            }
        } else {
            ArrayList<PointF> calcPoints = new ArrayList<>(points.size());
            calcPoints.add(new PointF(sLE.x, sLE.y));

            if (second == end) {
                // Only two points.
                calcPoints.add(new PointF(eLE.x, eLE.y));
            } else {
                calcPoints.add(new PointF(second.x, second.y));
            }

            //Lines to intermediate points (third till second last)
            if (points.size() > 3) {
                for (int i = 2; i < points.size() - 1; i++) {
                    // Only the two ends are replaced by shortened positions; the inner points are
                    // added as they are.
                    calcPoints.add(points.get(i));
                }
            }

            //Lines to the end
            if (second != end) {
                // Three points or more.
                calcPoints.add(new PointF(eLE.x, eLE.y));
            }

            // false keeps the smoothed path open.
            RoundedPathBuilder.createInterpolatedPath(calcPoints, scaledRadius, linePath, false);
        }

        // Scale the path to the current zoom
        if (zoomScale != 1f) {
            // The path geometry is scaled rather than the canvas, so the paint's stroke width is
            // not multiplied by zoom.
            Matrix matrix = new Matrix();
            matrix.setScale(zoomScale, zoomScale);

            strokePath.set(linePath);
            strokePath.transform(matrix);

            // Draw the path to the canvas.
            canvas.drawPath(strokePath, fillPaint);
        } else {
            // Draw the path to the canvas.
            canvas.drawPath(linePath, fillPaint);
        }

        final MeasurementProperties measurements = fontSource;
        final String labelText = label;
        if (measurements != null && textPaint != null && labelText != null) {
            // Realign text - doing the text rotation manually so the text does not skew/scale on canvas draws.
            if (measurements.mode == MeasurementMode.DISTANCE) {
                PointF refPointStart = points.get(0); //Horizontal Start
                PointF refPointEnd = points.get(1); //Horizontal End

                // Flip angles that would draw the text upside down
                double angleOffset = startAngle;
                // The bounds are 3π/2 and π/2. Angles between them are turned by π so the text
                // never reads upside down. Example: 2.0 becomes 5.14 and 4.0 becomes 0.86.
                if (startAngle < 4.71238898038469 && startAngle > 1.5707963267948966) {
                    if (startAngle > Math.PI) {
                        angleOffset = startAngle - Math.PI;
                    } else {
                        angleOffset = startAngle + Math.PI;
                    }
                }

                float angleDegree = (float) Math.toDegrees(angleOffset);
                float pad = strokeWidth + 14f;

                Matrix transform = this.transform;
                float scale = this.scale;

                float[] values = new float[9];
                transform.getValues(values);

                double offset = (values[Matrix.MSCALE_X] / scale) * pad;

                // Offset the text perpendicular to the line
                double dirtyAngle = angleOffset - Math.PI/2;

                double dirtyXOffset = offset * Math.cos(dirtyAngle);
                double dirtyYOffset = offset * Math.sin(dirtyAngle);

                // Text position next to the middle of the first segment
                double dirtyX = ((refPointStart.x + refPointEnd.x) / 2) + dirtyXOffset;
                double dirtyY = ((refPointStart.y + refPointEnd.y) / 2) + dirtyYOffset;

                // Express the text position in the rotated canvas coordinates
                double dirtyAngleOffset = Math.atan2(dirtyY, dirtyX);
                double dirtyDist = Math.sqrt((dirtyY * dirtyY) + (dirtyX * dirtyX));

                double newDistW = dirtyDist * Math.cos(dirtyAngleOffset - angleOffset);
                double newDistH = dirtyDist * Math.sin(dirtyAngleOffset - angleOffset);

                // Rotate the canvas to draw the text along the line
                canvas.save();
                canvas.rotate(angleDegree);

                // Always draw text relative to canvas origin, see above.
                if (zoomScale != 1f) {
                    Matrix matrix = new Matrix();
                    matrix.setScale(zoomScale, zoomScale);
                    canvas.concat(matrix);
                }
                canvas.drawText(labelText, (float) newDistW, (float) newDistH, textPaint);
                canvas.restore();

            } else { // Other measurement modes

                PointF refPoint = points.get(points.size() - 1);

                float textY;

                // Adjust text over / under based on the rotation of the line (not canvas)
                if (endAngle > Math.PI && endAngle < Math.PI * 2) {
                    // textPaint is anchored at baseline, so we need to put our text over the line here.
                    float pad = strokeWidth + 14f;

                    Matrix transform = this.transform;
                    float scale = this.scale;
                    float[] values = new float[9];
                    transform.getValues(values);
                    textY = -((values[Matrix.MSCALE_X] / scale) * pad);
                } else {
                    // Texts are anchored at the baseline, so we put it only under the line.
                    float pad = strokeWidth + 8f;

                    Matrix transform = this.transform;
                    float scale = this.scale;

                    float[] values = new float[9];
                    transform.getValues(values);

                    // Add the text size so the text is placed below the line.
                    textY = values[Matrix.MSCALE_X] / scale * pad + textPaint.getTextSize();
                }

                final float textX = refPoint.x; // Left margin on X axis.
                textY += refPoint.y;

                // Always draw text relative to canvas origin
                canvas.save();
                if (zoomScale != 1f) {
                    Matrix matrix = new Matrix();
                    matrix.setScale(zoomScale, zoomScale);
                    canvas.concat(matrix);
                }
                canvas.drawText(labelText, textX, textY, textPaint);
                canvas.restore();
            }
        }

        // Markers are drawn at the original end points, not at the shortened line positions.
        if (lineEnds.first != NONE) {
            float size = start.equals(second) ? 0 : scaledWidth * 1.75f + arrowSize;
            drawLineEnd(canvas, fillPaint, strokePaint, zoomScale, lineEnds.first, start, size, sLE.angle);
        }

        if (lineEnds.second != NONE) {
            float size = secondToLast.equals(end) ? 0 : scaledWidth * 1.75f + arrowSize;
            drawLineEnd(canvas, fillPaint, strokePaint, zoomScale, lineEnds.second, end, size, eLE.angle);
        }
    }

}
