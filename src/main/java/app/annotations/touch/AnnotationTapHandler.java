package app.annotations.touch;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.views.document.DocumentView;

/** Told when an annotation on a page is tapped (a) or long-pressed (b); returns whether it was handled. */
public interface AnnotationTapHandler {
    boolean a(DocumentView documentView, MotionEvent event, PointF pdfPoint, Annotation annotation);

    boolean b(DocumentView documentView, MotionEvent event, PointF pdfPoint, Annotation annotation);
}
