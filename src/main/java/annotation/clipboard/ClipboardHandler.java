package annotation.clipboard;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.jni.NativeAnnotation;
import com.pspdfkit.internal.jni.NativeAnnotationType;

import adapter.document.DocumentAnnotationManager;
import app.undo.ClipboardSettings;
import document.PdfDocument2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

/**
 * Holds the one copied (or cut) annotation and pastes new annotations with its values onto pages of the document it
 * came from. Cutting removes the annotation from its page and pasting adds one, so both need the licence for
 * annotation editing; the document's annotation manager refuses them otherwise.
 */
public final class ClipboardHandler {
    private Annotation clipboardAnnotation;

    public ClipboardHandler(Context context, PdfConfiguration configuration, ClipboardSettings settings) {
    }

    public Completable copyAnnotation(Annotation annotation) {
        return Completable.fromAction(() -> clipboardAnnotation = annotation);
    }

    /** The annotation is kept only once its page gave it up. */
    public Completable cutAnnotation(Annotation annotation) {
        return Completable.fromAction(() -> {
            manager(annotation).removeAnnotationFromPage(annotation);
            clipboardAnnotation = annotation;
        });
    }

    public boolean hasClipboardAnnotation() {
        return clipboardAnnotation != null;
    }

    /** Pastes where the copied annotation was; empty when nothing was copied. */
    public Maybe<Annotation> pasteAnnotationOnPage(int pageIndex) {
        return paste(pageIndex, null);
    }

    /** Pastes centred on apdfPoint (page coordinates); empty when nothing was copied. */
    public Maybe<Annotation> pasteAnnotationAtPoint(int pageIndex, PointF apdfPoint) {
        return paste(pageIndex, apdfPoint);
    }

    private Maybe<Annotation> paste(int pageIndex, PointF centre) {
        return Maybe.fromCallable(() -> {
            Annotation source = clipboardAnnotation;
            if (source == null) {
                return null;
            }
            DocumentAnnotationManager manager = manager(source);
            NativeAnnotation nativeCopy = manager.getNativeManager().createAnnotation(pageIndex, NativeAnnotationType.values()[source.getType().ordinal()], null);
            Annotation copy = manager.createAnnotationFromNative(nativeCopy, true);
            RectF bounds = source.getBoundingBox();
            if (centre != null) {
                bounds.offset(centre.x - bounds.centerX(), centre.y - bounds.centerY());
            }
            copy.setBoundingBox(bounds);
            copy.setColor(source.getColor());
            copy.setFillColor(source.getFillColor());
            copy.setAlpha(source.getAlpha());
            copy.setBorderWidth(source.getBorderWidth());
            copy.setBorderStyle(source.getBorderStyle());
            copy.setContents(source.getContents());
            manager.addAnnotationToPage(copy);
            return copy;
        });
    }

    private static DocumentAnnotationManager manager(Annotation annotation) {
        PdfDocument2 document = annotation.getInternal().getInternalDocument();
        if (document == null) {
            throw new IllegalStateException("The annotation belongs to no document.");
        }
        return (DocumentAnnotationManager) document.getAnnotationProvider();
    }
}
