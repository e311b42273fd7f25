/*
 * Declares an annotation clipboard. Copy and cut complete with no value. Each paste call emits the
 * pasted annotation or completes empty. `hasClipboardAnnotation` reports whether anything is
 * stored.
 */
package annotation.clipboard;

import android.graphics.PointF;

import com.pspdfkit.annotations.Annotation;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

public interface AnnotationClipboard {
    public Completable copyAnnotation(Annotation annotation);
    public Completable cutAnnotation(Annotation annotation);
    public boolean hasClipboardAnnotation();
    public Maybe<Annotation> pasteAnnotationOnPage(int pageIndex);
    public Maybe<Annotation> pasteAnnotationAtPoint(int pageIndex, PointF apdfPoint);
}
