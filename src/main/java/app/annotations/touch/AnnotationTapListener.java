/*
 * Routes taps on page annotations. onDown hit-tests the touch and records in consumed whether an
 * annotation was hit, and acceptsTap reports that flag. onSingleTapConfirmed then hit-tests again
 * and either runs a widget's action or selects the page that holds another annotation. pdfMatrix
 * is shared by both calls; onDown passes it through the renderer's applyTransform first, while the
 * tap handler passes it as it stands.
 */
package app.annotations.touch;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.annotations.actions.Action;

import app.media.CachedPage;
import gesture.GestureAdapter;

public final class AnnotationTapListener extends GestureAdapter {

    /**
     * Written on every onDown and read by acceptsTap, so it reflects only the most recent
     * touch-down.
     */
    public boolean consumed;
    public final RenderTask parent;
    public final Matrix pdfMatrix = new Matrix();

    public AnnotationTapListener(RenderTask parent) {
        this.parent = parent;
    }

    @Override
    public final boolean onSingleTapConfirmed(final MotionEvent e) {
        Annotation hitAnnotation = parent.hitTester.findAnnotation(e, pdfMatrix, true);
        if (hitAnnotation instanceof WidgetAnnotation) {
            WidgetAnnotation widget = (WidgetAnnotation) hitAnnotation;
            Action action = widget.getAction();
            if (action != null) {
                // Execute the action within the widget.
                parent.actionExecutor.executeAction(action);
                // True is returned only when a widget action ran.
                return true;
            }
        } else if (hitAnnotation != null) {
            CachedPage newCurrentPage = parent.pageForAnnotation(hitAnnotation);
            if (newCurrentPage != null) {
                parent.selectPage(newCurrentPage);
            }
        }
        // Reached for no hit, for a widget without an action, and for a non-widget annotation even
        // after its page was selected.
        return false;
    }

    @Override
    public final boolean acceptsTap(final MotionEvent e) {
        return consumed;
    }

    @Override
    public final void onDown(final MotionEvent e) {
        consumed = parent.hitTester.findAnnotation(e, parent.renderer.applyTransform(pdfMatrix), true) != null;
    }
}
