/*
 * Keeps an ink shape's on-screen strokes in step with an ink annotation, and maps them back to
 * page space. syncFromAnnotation maps the annotation's lines through the inner matrix, scaled by 1
 * / canvasScale, into the InkPainter's strokes. scaledLines runs the other way: it applies
 * inverseScale and then the inverse of the page matrix. lastLinesHash lets a sync skip the
 * conversion while the annotation's line list hashes the same. The painter's hasNewPoints flag
 * turns a sync into a no-op and is cleared after each full sync.
 */
package annotation.shape;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.InkAnnotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.annotations.shape.InkPainter;
import app.annotation.layout.MatrixMath;

public final class InkShape extends ShapeBase {

    public InkShape(int paintColor, int fillColor, float lineWidth, float opacity) {
        super(new InkPainter(paintColor, fillColor, lineWidth, opacity));
    }

    public InkShape() {
        super(new InkPainter());
    }

    /**
     * Hash of the annotation line list last read by syncFromAnnotation. It starts at 0, and an
     * empty list hashes to 1 under the List contract, so the first sync converts the lines.
     */
    public int lastLinesHash;

    /**
     * Milliseconds timestamp written by setState(2), which syncFromAnnotation calls after
     * rebuilding the splines.
     */
    public long lastChangeTime;
    public final long creationTime = System.currentTimeMillis();
    public final Matrix tempMatrix = new Matrix();

    @Override
    public final void setState(int state) {
        painter.zOrder = state;
        // The state is stored as the painter's zOrder. Only state 2 also stamps lastChangeTime.
        if (state == 2) {
            lastChangeTime = System.currentTimeMillis();
        }
    }

    /**
     * Builds fresh PointF lists and leaves the painter's strokes untouched. Each point is
     * multiplied by inverseScale and then mapped through the inverse page matrix. For example,
     * inverseScale 0.5 turns (40, 80) into (20, 40) before the inverse mapping.
     */
    @NonNull
    public final ArrayList<List<PointF>> scaledLines(float inverseScale, @NonNull Matrix originalPageMatrix) {

        ArrayList<List<PointF>> strokes = ((InkPainter) painter).strokes;
        ArrayList<List<PointF>> lines = new ArrayList<>(strokes.size());
        for (List<PointF> line : strokes) {
            ArrayList<PointF> pts = new ArrayList<>();
            for (PointF ps : line) {
                pts.add(new PointF(ps.x * inverseScale, ps.y * inverseScale));
            }
            // Map the scaled points back through the inverse of the page matrix.
            final Matrix inverseProjectionMatrix = new Matrix();
            originalPageMatrix.invert(inverseProjectionMatrix);

            for (PointF p : pts) {
                MatrixMath.transformPoint(p, inverseProjectionMatrix);
            }

            lines.add(pts);
        }
        return lines;
    }


    public final float getLineWidth() {
        return (painter).strokeWidth;
    }

    @Override
    public final boolean syncFromAnnotation(
            @NonNull Annotation ann,
            @Nullable Matrix inner,
            float canvasScale,
            boolean focused) {

        // While the painter holds new points, the sync returns false without reading the
        // annotation, and the flag stays set on this path.
        if (((InkPainter) painter).hasNewPoints) return false;

        boolean changed = false;
        // This type check runs after the hasNewPoints return, so it only applies on a full sync.
        if (!(ann instanceof InkAnnotation)) {
            throw new IllegalArgumentException("setAnnotation is implemented only for InkAnnotations.");
        }

        List<List<PointF>> lines = ((InkAnnotation) ann).getLines();
        // A null line list is treated as empty.
        if (lines == null) lines = Collections.emptyList();

        final int hashCode = lines.hashCode();

        // Equal lists always hash the same, so an unchanged annotation skips the conversion below.
        // The style sync further down still runs.
        if (this.lastLinesHash != hashCode) {
            this.lastLinesHash = hashCode;
            Matrix scaledMatrix = new Matrix(inner);
            float inverseScale = 1f / canvasScale;
            // Points are mapped by inner first and then scaled. For example, with an identity
            // inner and canvasScale 2, (100, 60) becomes (50, 30).
            scaledMatrix.postScale(inverseScale, inverseScale);
            ArrayList<List<PointF>> pts = new ArrayList<>(lines.size());
            for (List<PointF> line : lines) {
                ArrayList<PointF> ptsLine = new ArrayList<>(line.size());
                for (PointF ps : line) {
                    // Each point is copied before mapping, so the annotation's own PointF objects
                    // are not changed in place.
                    PointF p = new PointF();
                    p.set(ps);
                    MatrixMath.transformPoint(p, scaledMatrix);
                    ptsLine.add(p);
                }
                pts.add(ptsLine);
            }

            // Splines are rebuilt, and the state set to 2, only when the converted strokes differ
            // from the painter's current ones.
            if (!((InkPainter) painter).strokes.equals(pts)) {
                changed = true;
                ((InkPainter) painter).buildSplines(pts, inner, canvasScale);
                setState(2);
            }
        }
        // Color, fill, opacity and line width are synced even when the line hash matched.
        boolean changedSuper = super.syncFromAnnotation(ann, inner, canvasScale, focused);
        changed |= changedSuper;
        ((InkPainter) this.painter).hasNewPoints = false;
        return changed;
    }



    @Override
    public final boolean applyToAnnotation(
            @NonNull Annotation ann,
            @NonNull Matrix originalPageMatrix, float outerScale) {
        return false;
    }

    @Override
    public final Annotation createAnnotation(int localPageIndex, @NonNull Matrix originalPageMatrix, float outerScale) {
        return null;
    }
}
