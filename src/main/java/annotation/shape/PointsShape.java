/*
 * Keeps a painter's point list in step with an annotation's points and maps those points back to
 * page coordinates. syncFromAnnotation maps the annotation points through the inner matrix, scaled
 * by 1 / canvasScale, guarded by pointsHash. scaledPoints applies inverseScale and then the
 * inverse page matrix. transformBy zeroes pointsHash, so the next sync reads the annotation again.
 * Subclasses build their specific annotation types from scaledPoints.
 */
package annotation.shape;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.BorderEffect;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.annotations.LineEndType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.annotations.shape.AbstractPolylineMeasurement;
import app.annotation.layout.AnnotationUtils;
import app.annotation.layout.MatrixMath;

/** Shape backed by a list of points; skips re-reading the points while their hash is unchanged. */
public abstract class PointsShape extends MeasuredShape {

    public PointsShape(AbstractPolylineMeasurement painter) {
        super(painter);
    }

    /**
     * Hash of the annotation point list last read. The value 0 forces the next sync to convert,
     * and transformBy sets it back to 0.
     */
    public int pointsHash;

    @Override
    public final void transformBy(@NonNull PointF p, @NonNull Matrix rot, float canvasScale) {
        // Once the painter moves its points, the next sync converts the annotation's points again.
        // If they differ from the moved points, the annotation's points replace them.
        this.pointsHash = 0;
        super.transformBy(p, rot, canvasScale);
    }

    @NonNull
    public final ArrayList<PointF> scaledPoints(float inverseScale, @NonNull Matrix originalPageMatrix) {

        ArrayList<PointF> pts = new ArrayList<>(((AbstractPolylineMeasurement) painter).points.size());
        for (PointF ps : ((AbstractPolylineMeasurement) painter).points) {
            PointF p = new PointF();
            p.set(ps.x * inverseScale, ps.y * inverseScale);
            final Matrix inverseProjectionMatrix = new Matrix();
            originalPageMatrix.invert(inverseProjectionMatrix);
            MatrixMath.transformPoint(p, inverseProjectionMatrix);
            pts.add(p);
        }
        return pts;
    }




    public boolean syncFromAnnotation(@NonNull Annotation ann, @Nullable Matrix inner, float canvasScale, boolean focused) {
        // Style is synced first, through MeasuredShape and ShapeBase, and its change flag is kept.
        boolean changed = super.syncFromAnnotation(ann, inner, canvasScale, focused);


        List<PointF> annPts = AnnotationUtils.getPoints(ann);
        int hashCode = annPts.hashCode();
        if (pointsHash != hashCode) {
            pointsHash = hashCode;
            Matrix scaledMatrix = new Matrix(inner);
            float inverseScale = 1f / canvasScale;
            // The mapping order is inner then scale. With an identity inner and canvasScale 4,
            // (40, 8) becomes (10, 2).
            scaledMatrix.postScale(inverseScale, inverseScale);
            ArrayList<PointF> pts = new ArrayList<>(annPts.size());
            for (PointF ps : annPts) {
                PointF p = new PointF();
                p.set(ps);
                MatrixMath.transformPoint(p, scaledMatrix);
                pts.add(p);
            }
            // Painter points are also replaced when the painter has fewer than two points, even if
            // the lists are equal.
            if (((AbstractPolylineMeasurement) painter).points.size() < 2 || !pts.equals(((AbstractPolylineMeasurement) painter).points)) {
                ((AbstractPolylineMeasurement) painter).setPoints(pts);
                // A focused shape is marked closed, stops replacing its last point and gets zOrder
                // 2, but only when the points were replaced.
                if (focused) {
                    ((AbstractPolylineMeasurement) painter).replaceLastPoint = false;
                    ((AbstractPolylineMeasurement) painter).closed = true;
                    ((AbstractPolylineMeasurement) painter).zOrder = 2;
                }
                changed = true;
            }
        }
        return changed;
    }


    /**
     * Compares this item's style with another style tuple.
     */
    public boolean matchesStyle(
            int paintColor,
            int fillColor,
            float strokeWidth,
            @Nullable BorderStyle borderStyle,
            @Nullable BorderEffect borderEffect,
            float borderEffectIntensity,
            @Nullable List<Float> dashArray,
            float opacity,
            @Nullable Pair<LineEndType, LineEndType> lineEnds) {

        // The lineEnds argument is ignored here, and LineEndShape adds that check. Floats are
        // compared exactly, and border style and effect by identity.
        return ((AbstractPolylineMeasurement) painter).color == paintColor
                && ((AbstractPolylineMeasurement) painter).fillColor == fillColor
                && ((AbstractPolylineMeasurement) painter).strokeWidth == strokeWidth
                && ((AbstractPolylineMeasurement) painter).borderStyle == borderStyle
                && ((AbstractPolylineMeasurement) painter).borderEffect == borderEffect
                && ((AbstractPolylineMeasurement) painter).borderEffectIntensity == borderEffectIntensity
                && Objects.equals(((AbstractPolylineMeasurement) painter).dashArray, dashArray)
                && ((AbstractPolylineMeasurement) painter).opacity == opacity;

    }


}
