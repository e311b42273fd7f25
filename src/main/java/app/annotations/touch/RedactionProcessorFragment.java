package app.annotations.touch;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * The page editor of one page view: the annotations being edited on that page. Editing starts
 * when annotations are added and ends when editing is finished or none of them is left on the
 * page.
 */
public class RedactionProcessorFragment {
    public final PageView2 pageView;
    public final ArrayList<Annotation> annotations = new ArrayList<>();
    public boolean isEditing = false;
    private final Matrix matrix = new Matrix();

    public RedactionProcessorFragment(PageView2 pageView) {
        this.pageView = pageView;
    }

    /** Starts editing the given annotations, next to any already edited. */
    public void addAnnotations(Annotation[] added) {
        for (Annotation annotation : added) {
            if (!annotations.contains(annotation)) {
                annotations.add(annotation);
            }
        }
        update(true, false, false);
    }

    /** Ends editing; returns whether anything was being edited. */
    public boolean finishEditing() {
        return finishEditing(false, false, false);
    }

    /** Ends editing; the flags are the callers' and leave the outcome the same. */
    public boolean finishEditing(boolean save, boolean ownHandler, boolean animate) {
        boolean wasEditing = isEditing;
        annotations.clear();
        isEditing = false;
        pageView.invalidate();
        return wasEditing;
    }

    /**
     * Drops the edited annotations that were taken off the page and redraws. Editing ends when
     * none is left.
     */
    public void update(boolean redraw, boolean relayout, boolean animate) {
        Iterator<Annotation> it = annotations.iterator();
        while (it.hasNext()) {
            if (!it.next().isAttached()) {
                it.remove();
            }
        }
        isEditing = !annotations.isEmpty();
        if (relayout) {
            pageView.requestLayout();
        }
        if (redraw) {
            pageView.invalidate();
        }
    }

    /** Whether the touch lands on an edited annotation, which then takes it. */
    public boolean handleTouch(MotionEvent event) {
        if (!isEditing) {
            return false;
        }
        pageView.applyTransform(matrix);
        RectF bounds = new RectF();
        for (Annotation annotation : Collections.unmodifiableList(annotations)) {
            matrix.mapRect(bounds, annotation.getBoundingBox());
            if (bounds.contains(event.getX(), event.getY())) {
                return true;
            }
        }
        return false;
    }

    public boolean handleTouchEvent(MotionEvent event) {
        return handleTouch(event);
    }
}
