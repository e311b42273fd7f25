package annotations.sound;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.BaseRectsAnnotation;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.ArrayList;

import annotation.shape.RectShape;
import annotation.shape.ShapeBase;
import app.annotation.actions.AnnotationAction;
import app.annotation.actions.AnnotationActionRecord;
import app.annotation.editing.AnnotationDefaults;
import app.annotation.editing.AnnotationModeHost;
import app.annotation.layout.MatrixMath;
import app.annotations.shape.MarkerShape;

/**
 * Base of the text markup tools (highlight, underline, strike-out, squiggly): a drag over the text
 * marks the dragged rect (the preview is drawn as a translucent box), and lifting the finger adds the markup that createAnnotation makes, in
 * the host's colour and alpha. (The page's text geometry comes from the renderer, which is not
 * rebuilt, so the marked rect is the dragged one.)
 */
public abstract class RectsModeHandler extends BaseAnnotationModeHandler {
    public RectsModeHandler(AnnotationModeHost host, AnnotationToolVariant variant) {
        super(host, variant);
    }

    /** The markup for the rects, or null for none. */
    public abstract BaseRectsAnnotation createAnnotation(ArrayList<RectF> rects);

    @Override
    public ShapeBase createPresenter() {
        AnnotationDefaults defaults = host.defaults;
        return new RectShape(defaults.color, defaults.color, 0f, defaults.alpha / 2f, defaults.borderStylePreset, MarkerShape.SQUARE);
    }

    @Override
    public void finishShape() {
        boolean drawn = currentShape != null;
        currentShape = null;
        ArrayList<RectF> rects = new ArrayList<>();
        if (drawn && startPoint.x != lastPoint.x && startPoint.y != lastPoint.y) {
            RectF rect = new RectF(startPoint.x, startPoint.y, lastPoint.x, lastPoint.y);
            rect.sort();
            MatrixMath.transformRect(rect, pageView.getPageMatrix((Matrix) null));
            rects.add(rect);
        }
        BaseRectsAnnotation annotation = createAnnotation(rects);
        if (annotation == null) {
            return;
        }
        annotation.setRects(rects);
        annotation.setColor(host.defaults.color);
        annotation.setAlpha(host.defaults.alpha);
        host.prepareAnnotation(annotation);
        host.fragment.addAnnotationToPage(annotation, false, () -> {
            host.changeListener.onAnnotationChanged(new AnnotationActionRecord(annotation, AnnotationAction.ADD_ANNOTATION));
            onAnnotationAdded(annotation, host);
        });
    }

    /** The page has the new markup. */
    public void onAnnotationAdded(BaseRectsAnnotation annotation, AnnotationModeHost dependencies) {
    }
}
