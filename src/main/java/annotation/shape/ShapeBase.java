/*
 * Base for annotation shapes that wrap a ShapePainter. Drawing, overlay drawing, hit testing,
 * completeness and transforms are passed straight to the painter, and the shape's state is the
 * painter's zOrder. syncFromAnnotation copies color, fill, opacity and stroke width from the
 * annotation, and subclasses call it and add their own fields. Subclasses also supply
 * createAnnotation and applyToAnnotation, which convert back to page coordinates.
 */
package annotation.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.InkAnnotation;

import app.annotations.shape.RenderItem;
import app.annotations.shape.ShapePainter;

public abstract class ShapeBase implements RenderItem {
    /**
     * Subclasses cast this to the concrete painter type they pass to the constructor, so the two
     * must match.
     */
    public final ShapePainter painter;

    public ShapeBase(@NonNull ShapePainter painter) {
        this.painter = painter;
    }

    public boolean syncFromAnnotation(
            @NonNull Annotation ann, @Nullable Matrix inner, float canvasScale, boolean focused) {

        boolean changed = false;
        if (painter.color != ann.getColor()) {
            changed = true;
            painter.color = ann.getColor();
        }
        if (painter.fillColor != ann.getFillColor()) {
            changed = true;
            painter.fillColor = ann.getFillColor();
        }
        if (painter.opacity != ann.getAlpha()) {
            changed = true;
            painter.opacity = ann.getAlpha();
        }
        // For AnnotationType.INK the width comes from InkAnnotation.getLineWidth, and otherwise
        // from the border width. Any change goes through setStrokeWidth rather than the field.
        if (painter.strokeWidth
                != (ann.getType() == AnnotationType.INK
                ? ((InkAnnotation) ann).getLineWidth()
                : ann.getBorderWidth())) {

            changed = true;
            painter.setStrokeWidth(ann.getType() == AnnotationType.INK
                    ? ((InkAnnotation) ann).getLineWidth()
                    : ann.getBorderWidth());
        }
        // True when any of the four values was copied.
        return changed;
    }


    @Override
    public final void draw(@NonNull Canvas canvas, @NonNull Paint paint, @NonNull Paint tempPaint) {
        painter.draw(canvas, paint, tempPaint);

    }

    @Override
    public final void drawOverlay(@NonNull Canvas canvas, @NonNull Paint paint, @NonNull Paint tempPaint) {
        painter.drawOverlay(canvas, paint, tempPaint);
    }

    @Override
    public final int getState() {
        return painter.zOrder;
    }

    /**
     * Not final, so InkShape can override it to also stamp its change time on state 2.
     */
    @Override
    public void setState(int state) {
        painter.zOrder = state;
    }

    @Override
    public final boolean hitTest(float slopPx, @NonNull Matrix rot) {
        return painter.hitTest(slopPx, rot);
    }

    @Override
    public void transformBy(@NonNull PointF p, @NonNull Matrix rot, float canvasScale) {
        painter.transformBy(p, rot, canvasScale);
    }

    @Override
    public final boolean isComplete() {
        return painter.isComplete();
    }

    public abstract Annotation createAnnotation(int localPageIndex, @NonNull Matrix originalPageMatrix, float outerScale);

    public abstract boolean applyToAnnotation(
            @NonNull Annotation ann,
            @NonNull Matrix originalPageMatrix,
            float outerScale);
}
