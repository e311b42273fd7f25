/*
 * Adds start and end line-end types to the point-based shape handling, and reads and writes
 * polyline annotations. The line ends live on the PolylineRenderer painter as a Pair. writeStyleTo
 * and syncFromAnnotation copy them after the parent classes handle color, border and measurement
 * values. createAnnotation and applyToAnnotation turn the painter's points into page coordinates
 * through scaledPoints, and both need at least two points.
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
import com.pspdfkit.annotations.PolylineAnnotation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.annotations.shape.PolylineRenderer;
import app.annotation.layout.AnnotationUtils;

public abstract class LineEndShape extends PointsShape {

    public LineEndShape(PolylineRenderer painter) {
        super(painter);
    }



    @Override
    public final boolean writeStyleTo(@NonNull Annotation ann) {
        boolean changed = super.writeStyleTo(ann);
        // Objects.equals makes a null pair on both sides count as equal, so no write happens then.
        Pair<LineEndType, LineEndType> oldLineEnds = AnnotationUtils.getLineEnds(ann);
        if (!Objects.equals(oldLineEnds, ((PolylineRenderer) painter).lineEnds)) {
            // A null side of the painter's pair is written as LineEndType.NONE. The setter's
            // result is ORed into the parent's change flag.
            changed |= AnnotationUtils.setLineEnds(ann,
                    ((PolylineRenderer) painter).lineEnds.first != null ? ((PolylineRenderer) painter).lineEnds.first : LineEndType.NONE,
                    ((PolylineRenderer) painter).lineEnds.second != null ? ((PolylineRenderer) painter).lineEnds.second : LineEndType.NONE);
        }
        return changed;
    }

    @Override
    public final boolean matchesStyle(int paintColor, int fillColor, float strokeWidth, @Nullable BorderStyle borderStyle, @Nullable BorderEffect borderEffect, float borderEffectIntensity, @Nullable List<Float> dashArray, float opacity, @Nullable Pair<LineEndType, LineEndType> lineEnds) {
        // The parent comparison ignores its lineEnds argument, so the line ends are compared here.
        return super.matchesStyle(paintColor, fillColor, strokeWidth, borderStyle, borderEffect, borderEffectIntensity, dashArray, opacity, lineEnds)
                && Objects.equals(((PolylineRenderer) painter).lineEnds, lineEnds);
    }

    @Override
    public final boolean syncFromAnnotation(@NonNull Annotation ann, @Nullable Matrix inner, float canvasScale, boolean focused) {
        boolean changed = super.syncFromAnnotation(ann, inner, canvasScale, focused);
        Pair<LineEndType, LineEndType> ends = AnnotationUtils.getLineEnds(ann);
        // A null pair from the annotation leaves the painter's current line ends in place rather
        // than clearing them.
        if (!Objects.equals(ends, ((PolylineRenderer) this.painter).lineEnds) && ends != null) {
            changed = true;
            ((PolylineRenderer) this.painter).lineEnds = ends;
        }
        return changed;
    }

    @Override
    public Annotation createAnnotation(int localPageIndex, @NonNull Matrix originalPageMatrix, float outerScale) {
        ArrayList<PointF> pts = scaledPoints(outerScale, originalPageMatrix);
        // With fewer than two converted points, no annotation is created.
        if (pts.size() < 2) {
            return null;
        }

        final PolylineAnnotation ann = new PolylineAnnotation(localPageIndex, pts);
        writeStyleTo(ann);
        return ann;
    }

    @Override
    public boolean applyToAnnotation(
            @NonNull Annotation ann,
            @NonNull Matrix originalPageMatrix, float outerScale) {
        // Any annotation that is not a PolylineAnnotation is rejected before anything is written.
        if (!(ann instanceof PolylineAnnotation)) {
            throw new IllegalArgumentException("You need to pass a PolylineAnnotation to this shape.");
        }

        ArrayList<PointF> pts = scaledPoints(outerScale, originalPageMatrix);
        // With fewer than two points, the method returns false and the style is not written
        // either.
        if (pts.size() < 2) return false;
        boolean changed = false;
        // Points are replaced only when the lists differ. The style is written in both cases.
        if (!((PolylineAnnotation) ann).getPoints().equals(pts)) {
            ((PolylineAnnotation) ann).setPoints(pts);
            changed = true;
        }
        changed |= writeStyleTo(ann);
        return changed;
    }
}
