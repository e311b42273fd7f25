package app.annotations.touch;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;

/** Told when a page is clicked; the host's document view handles it. */
public interface ClickHandler {
    /** Returns whether the click was handled. Event, point and annotation are null for a plain click. */
    boolean a(PageView2 pageView, MotionEvent event, PointF pdfPoint, Annotation annotation);
}
