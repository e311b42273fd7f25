/*
 * A straight line between two endpoints that reuses the line-end, style and point sync of
 * LineEndShape. It reads and writes a LineAnnotation with a start and end point instead of a
 * polyline point list. Only the first two converted painter points become the endpoints.
 */
package annotation.shape;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.LineAnnotation;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import java.util.ArrayList;
import java.util.Objects;

import app.annotations.shape.PolylinePainter;

public class LineShape extends LineEndShape {

    public LineShape(
            int paintColor,
            int fillColor,
            float strokeWidth,
            float opacity,
            @Nullable BorderStylePreset borderStylePreset,
            @Nullable Pair<LineEndType, LineEndType> ends) {
        super(new PolylinePainter(paintColor, fillColor, strokeWidth, opacity, borderStylePreset, ends));
    }

    public LineShape() {
        super(new PolylinePainter());
    }

    public LineShape(PolylinePainter painter) {
        super(painter);
    }



    /** Makes the line run from start to end (view pixels). */
    public void setEndpoints(@NonNull PointF start, @NonNull PointF end) {
        ((app.annotations.shape.AbstractPolylineMeasurement) painter).setPoints(java.util.Arrays.asList(start, end));
    }

    /**
     * createAnnotation uses this to build the annotation from the two page-space points, then
     * writes the style onto it.
     */
    @NonNull
    public LineAnnotation createLine(int localPageIndex, @NonNull PointF p1, @NonNull PointF p2) {
        return new LineAnnotation(localPageIndex, p1, p2);
    }


    @Override
    public final boolean applyToAnnotation(
            @NonNull Annotation ann,
            @NonNull Matrix originalPageMatrix, float outerScale) {
        // Only LineAnnotation is accepted, unlike the polyline handling in LineEndShape.
        if (!(ann instanceof LineAnnotation)) {
            throw new IllegalArgumentException("You need to pass a LineAnnotation to this shape.");
        }

        ArrayList<PointF> pts = scaledPoints(outerScale, originalPageMatrix);
        // p1 is the first and p2 the second of the converted points. With fewer than two points
        // both are null.
        PointF p1 = pts.size() < 2 ? null : pts.get(0);
        pts = scaledPoints(outerScale, originalPageMatrix);
        PointF p2 = pts.size() < 2 ? null : pts.get(1);


        // Without two points the annotation is left untouched, style included.
        if (p1 == null || p2 == null) {
            return false;
        }

        boolean changed = false;
        @SuppressWarnings("ConstantConditions")
        final Pair<PointF, PointF> outerPoints = ((LineAnnotation) ann).getPoints();
        // PointF.equals compares coordinates, so setPoints is called only when either endpoint
        // actually moved.
        if (!Objects.equals(outerPoints.first, p1) || !Objects.equals(outerPoints.second, p2)) {
            changed = true;
            ((LineAnnotation) ann).setPoints(p1, p2);
        }

        // The style is written even when the endpoints were unchanged.
        changed |= writeStyleTo(ann);
        return changed;
    }


    @Override
    public final Annotation createAnnotation(int localPageIndex, @NonNull Matrix originalPageMatrix, float outerScale) {
        ArrayList<PointF> pts = scaledPoints(outerScale, originalPageMatrix);
        // This follows the same endpoint rule as applyToAnnotation, and a shape with fewer than
        // two points yields no annotation.
        PointF p1 = pts.size() < 2
                ? null
                : pts.get(0);
        pts = scaledPoints(outerScale, originalPageMatrix);
        PointF p2 = pts.size() < 2
                ? null
                : pts.get(1);

        if (p1 == null || p2 == null) {
            return null;
        }

        final LineAnnotation ann = createLine(localPageIndex, p1, p2);
        writeStyleTo(ann);
        return ann;
    }
}
