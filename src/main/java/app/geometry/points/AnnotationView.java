package app.geometry.points;

import android.view.View;

import com.pspdfkit.annotations.Annotation;

import app.util.pool.Recyclable;

/**
 * A view that shows one annotation over a page. Views are pooled, so an instance is rebound with
 * setAnnotation and cleared by recycle.
 */
public interface AnnotationView extends Recyclable {

    Annotation getAnnotation();

    void setAnnotation(Annotation annotation);

    View asView();

    /** Redraws the view from the annotation's current properties. */
    void refresh();

    /** Bytes the view's drawing buffers hold, counted against the overlay memory budget. */
    int getApproximateMemoryUsage();
}
