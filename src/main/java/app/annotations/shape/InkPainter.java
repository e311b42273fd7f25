/*
 * Records freehand ink strokes and renders them. While drawing, transformBy appends each point to
 * the live stroke and extends smoothPath with a quadratic segment ending at the midpoint of the
 * last two points. buildSplines instead replaces all strokes with given curves and rebuilds
 * smoothPath as cubic splines through each curve, solving control points with SplineSolver.
 * drawContent fills the strokes' bounding box when a fill color is set, draws one-point strokes as
 * dots, and draws smoothPath scaled by the zoom. strokes, points and smoothPath are state shared
 * by these methods, and hasNewPoints is set on every change.
 */
package app.annotations.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.utils.PdfUtils;

import java.util.ArrayList;
import java.util.List;

public final class InkPainter extends app.annotations.shape.ShapePainter {

    /**
     * Starts with the live points list as its only stroke; after buildSplines it holds just the
     * curves passed there.
     */
    public final ArrayList<List<PointF>> strokes = new ArrayList<>();
    public final Matrix scaleMatrix = new Matrix();
    public final ArrayList<PointF> points = new ArrayList<>(500);
    public final Path smoothPath = new Path();
    public final Path strokePath = new Path();
    public boolean hasNewPoints = false;

    public InkPainter() {
        this(Color.TRANSPARENT, Color.TRANSPARENT, 1.0f, 1.0f);
    }

    public InkPainter(final int color, final int fillColor, final float strokeWidth, final float opacity) {
        super(color, fillColor, strokeWidth, opacity);
        // Registering the live list makes new points visible to the bounding box and single-point
        // drawing without copying.
        strokes.add(points);
    }

    @Override
    public final boolean isComplete() {
        // One recorded point is enough to count as complete.
        return !points.isEmpty();
    }

    @Override
    public final void transformBy(final PointF point, final Matrix inverse, final float scale) {
        hasNewPoints = true;
        if (points.isEmpty()) {
            // The first point only moves the pen, so a one-point stroke has no path segment and is
            // drawn as a dot in drawContent.
            smoothPath.moveTo(point.x, point.y);
        } else {
            final PointF lastPoint = points.get(points.size() - 1);
            final float controlX = lastPoint.x;
            final float controlY = lastPoint.y;
            // With last point (10,10) and new point (20,0), the curve bends through control
            // (10,10) and ends at (15,5), so the path always trails half way behind the latest
            // point.
            smoothPath.quadTo(controlX, controlY, (point.x + controlX) / 2f, (point.y + controlY) / 2f);
        }

        points.add(point);
    }

    @Override
    public final void applyPaint(final Paint strokePaint, final Paint fillPaint, final float zoom) {
        super.applyPaint(strokePaint, fillPaint, zoom);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setPathEffect(null);
    }

    @Override
    public final void drawContent(final Canvas canvas, final Paint strokePaint, final Paint fillPaint, final float zoom) {
        if (fillPaint != null && fillColor != Color.TRANSPARENT) {
            // The box PdfUtils computes around all strokes, padded with the current stroke width.
            final RectF fillBox = PdfUtils.boundingBoxFromLines(strokes, strokePaint.getStrokeWidth());
            if (zoom != 1.0f) {
                scaleMatrix.setScale(zoom, zoom);
                scaleMatrix.mapRect(fillBox);
                // mapRect returns a sorted rect with top no greater than bottom; the swap puts the
                // larger y value back in top.
                if (fillBox.bottom > fillBox.top) {
                    final float tmp = fillBox.bottom;
                    fillBox.bottom = fillBox.top;
                    fillBox.top = tmp;
                }
            }
            canvas.drawRect(fillBox, fillPaint);
        }

        // Draw single points.
        for (final List<PointF> list : strokes) {
            // A path holding only a moveTo draws nothing, so each single-point stroke is drawn
            // here, with coordinates multiplied by the zoom to match the scaled path.
            if (list.size() == 1) {
                final PointF point = list.get(0);
                canvas.drawPoint(point.x * zoom, point.y * zoom, strokePaint);
            }
        }

        if (!smoothPath.isEmpty()) {
            if (zoom == 1.0f) {
                canvas.drawPath(smoothPath, strokePaint);
            } else {
                scaleMatrix.setScale(zoom, zoom);
                // smoothPath stays in unscaled coordinates; the scaled copy is written into
                // strokePath, which is overwritten on every such draw.
                smoothPath.transform(scaleMatrix, strokePath);
                canvas.drawPath(strokePath, strokePaint);
            }
        }
    }

    public final void buildSplines(final ArrayList<List<PointF>> curves, final Matrix inverse, final float scale) {
        // Replaces rather than extends the strokes, and smoothPath is reset below, so only the
        // given curves remain.
        strokes.clear();

        hasNewPoints = true;
        smoothPath.reset();

        strokes.addAll(curves);

        for (final List<PointF> points : curves) {
            // Curves with fewer than two points add no path segment but remain in strokes, so
            // single points are still drawn as dots.
            if (points.size() < 2) {
                continue;
            }

            Path spline = smoothPath;
            if (points.size() < 2) {
                throw new IllegalArgumentException("Error building spline for ink annotation. " + "At least two knot points required.");
            }
            spline.moveTo(points.get(0).x, points.get(0).y);
            if (points.size() < 3) {
                // two knot points are handled separately
                int start = 0;
                int end = 1;

                // linear interpolation, p1 = x1 + 1/3*(x2-x1), p2 = x1+2/3(x2-x1);
                final float p1x = (2 * points.get(start).x + points.get(end).x) / 3f;
                final float p1y = (2 * points.get(start).y + points.get(end).y) / 3f;
                final float p2x = 2 * p1x - points.get(start).x;
                final float p2y = 2 * p1y - points.get(start).y;

                spline.cubicTo(p1x, p1y, p2x, p2y, points.get(end).x, points.get(end).y);
                continue;
            }

            final int numKnots = points.size();
            int start = 0;
            final int end = numKnots - 1;

            // Cubic spline using Thomas algorithm.
            final int size = numKnots - 1;
            final double[] b = new double[size];
            // Scratch array that the solver fills during elimination; both solves overwrite it.
            final double[] c = new double[size];

            // set interval (first equation)
            for (int i = start + 1; i < end - 1; i++) {
                // Interior rows use 4·P(i) + 2·P(i+1); with three knots this loop runs zero times
                // and only the two boundary rows are set.
                b[i] = 4 * points.get(i).x + 2 * points.get(i + 1).x;
            }

            // set boundaries (first equation)
            b[start] = points.get(start).x + 2 * points.get(start + 1).x;
            // With three knots, size is 2, b[0] = P0 + 2·P1 and b[1] = (8·P1 + P2) / 2.
            b[end - 1] = (8 * points.get(end - 1).x + points.get(end).x) / 2.0;

            // solve for the x coordinates of the first control points
            final double[] c1 = SplineSolver.solveTridiagonal(b, c);

            // second equation: set interval
            for (int i = start + 1; i < end - 1; i++) {
                b[i] = 4 * points.get(i).y + 2 * points.get(i + 1).y;
            }

            // second equation: set boundaries
            b[start] = points.get(start).y + 2 * points.get(start + 1).y;
            b[end - 1] = (8 * points.get(end - 1).y + points.get(end).y) / 2.0;

            // solve for the y coordinates of the first control points
            final double[] controlPoint2Y = SplineSolver.solveTridiagonal(b, c);

            // Segment i runs from knot i to knot i+1, using the solved value as its first control
            // point.
            for (int i = start; i < end; i++) {
                final float b3X = (float) c1[i];
                final float b3Y = (float) controlPoint2Y[i];
                float b4Y;
                float b4X;

                if (i < end - 1) {
                    // for other than last segment
                    b4Y = (float) ((2 * points.get(i + 1).y) - controlPoint2Y[i + 1]);
                    // The second control point mirrors the next segment's first control point
                    // about knot i+1, so tangents match where segments meet.
                    b4X = (float) ((2 * points.get(i + 1).x) - c1[i + 1]);
                } else {
                    //for last segment
                    b4Y = (float) (points.get(end).y + controlPoint2Y[end - 1]) / 2.0f;
                    // The last segment has no following segment, so its second control point is
                    // the midpoint of the end knot and its own first control point.
                    b4X = (float) (points.get(end).x + c1[end - 1]) / 2.0f;
                }

                spline.cubicTo(b3X, b3Y, b4X, b4Y, points.get(i + 1).x, points.get(i + 1).y);
            }
        }
    }
}
