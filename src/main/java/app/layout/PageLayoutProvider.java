package app.layout;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;

import java.util.ArrayList;
import java.util.List;

import app.annotation.layout.AnnotationUtils;
import app.annotations.touch.PageView2;
import app.annotations.touch.PageRenderState;

/**
 * Finds the annotations of a page view's page under a point of the view.
 */
public class PageLayoutProvider {
    public final PageView2 pageView;

    public PageLayoutProvider(PageView2 pageView) {
        this.pageView = pageView;
    }

    /**
     * The annotations whose bounds hold the view point (x, y), topmost first. {@code pdfToView}
     * maps page points to view pixels. With {@code selectableOnly} only selectable ones count.
     */
    /** Whether the configuration lets the annotation's type be touched (it is not excluded). */
    public boolean isAnnotationAllowed(Annotation annotation) {
        return !pageView.getState().excludedAnnotationTypes.contains(annotation.getType());
    }

    /** The topmost annotation under the touch, or null. */
    public Annotation findAnnotation(MotionEvent event, Matrix pdfToView, boolean selectableOnly) {
        List<Annotation> hits = queryAt(event.getX(), event.getY(), pdfToView, selectableOnly);
        return hits.isEmpty() ? null : hits.get(0);
    }

    /** The topmost annotation of page {@code pageIndex} under the touch; null when none is or the view shows another page. */
    public Annotation findAnnotation(MotionEvent event, int pageIndex, boolean selectableOnly) {
        return pageIndex == pageView.getState().pageIndex ? findAnnotation(event, pageView.applyTransform(null), selectableOnly) : null;
    }

    public List<Annotation> queryAt(float x, float y, Matrix pdfToView, boolean selectableOnly) {
        PageRenderState state = pageView.getState();
        List<Annotation> pageAnnotations = state.document.getAnnotationProvider().getAnnotations(state.pageIndex);
        ArrayList<Annotation> hits = new ArrayList<>();
        RectF viewBounds = new RectF();
        for (int i = pageAnnotations.size() - 1; i >= 0; i--) {
            Annotation annotation = pageAnnotations.get(i);
            if (selectableOnly && !AnnotationUtils.isSelectable(annotation)) {
                continue;
            }
            pdfToView.mapRect(viewBounds, annotation.getBoundingBox());
            if (viewBounds.contains(x, y)) {
                hits.add(annotation);
            }
        }
        return hits;
    }
}
