/*
 * Builds and updates a PolygonAnnotation from the PolygonRenderer's points. PointsShape handles
 * the sync from the annotation and MeasuredShape writes the style. Both directions need at least
 * two converted points.
 */
package annotation.shape;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.PolygonAnnotation;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import java.util.ArrayList;

import app.annotations.shape.PolygonRenderer;

public final class PolygonShape extends PointsShape {

    public PolygonShape(int paintColor, int fillColor, float strokeWidth, float opacity, @Nullable BorderStylePreset borderStylePreset) {
        super(new PolygonRenderer(paintColor, fillColor, strokeWidth, opacity, borderStylePreset));
    }

    public PolygonShape() {
        super(new PolygonRenderer());
    }

    public PolygonShape(PolygonRenderer painter) {
        super(painter);
    }


    @Override
    public final Annotation createAnnotation(int localPageIndex, @NonNull Matrix originalPageMatrix, float outerScale) {
        ArrayList<PointF> pts = scaledPoints(outerScale, originalPageMatrix);
        // Fewer than two points create no annotation.
        if (pts.size() < 2) {
            return null;
        }

        final PolygonAnnotation ann = new PolygonAnnotation(localPageIndex, pts);
        writeStyleTo(ann);
        return ann;
    }


    @Override
    public final boolean applyToAnnotation(
            @NonNull Annotation ann,
            @NonNull Matrix originalPageMatrix, float outerScale) {
        // Only PolygonAnnotation is accepted.
        if (!(ann instanceof PolygonAnnotation)) {
            throw new IllegalArgumentException("You need to pass a PolygonAnnotation to this shape.");
        }

        ArrayList<PointF> pts = scaledPoints(outerScale, originalPageMatrix);
        // With fewer than two points, nothing is written, style included.
        if (pts.size() < 2) return false;

        boolean changed = false;
        // Points are replaced only when they differ, and the style is written either way.
        if (!((PolygonAnnotation) ann).getPoints().equals(pts)) {
            ((PolygonAnnotation) ann).setPoints(pts);
            changed = true;
        }
        changed |= writeStyleTo(ann);
        return changed;
    }



}
