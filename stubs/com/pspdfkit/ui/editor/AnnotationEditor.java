// Stand-in for the PDF SDK's annotation editor (com.pspdfkit.ui.editor.AnnotationEditor): the SDK's own editor screen
// for an annotation's contents is not rebuilt. It keeps the edited annotation, reports whether it is shown, and tells
// its dismissed listener when the host dismisses it.
package com.pspdfkit.ui.editor;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.ui.PdfFragment;

import app.annotation.actions.AnnotationChangeListener;
import io.reactivex.rxjava3.core.Maybe;

public class AnnotationEditor {
    public interface OnDismissedListener {
        void onAnnotationEditorDismissed(AnnotationEditor annotationEditor, boolean shouldRemoveAnnotation);
    }

    private final Annotation annotation;
    private final PdfFragment fragment;
    private final AnnotationChangeListener changeListener;
    private OnDismissedListener onDismissedListener;
    private boolean shown;

    private AnnotationEditor(Annotation annotation, PdfFragment fragment, AnnotationChangeListener changeListener) {
        this.annotation = annotation;
        this.fragment = fragment;
        this.changeListener = changeListener;
    }

    /** The editor of the annotation's contents; null for links and form fields, which have none. */
    public static AnnotationEditor forAnnotation(Annotation annotation, PdfFragment fragment, AnnotationChangeListener changeListener) {
        com.pspdfkit.annotations.AnnotationType type = annotation.getType();
        boolean editable = type != com.pspdfkit.annotations.AnnotationType.LINK && type != com.pspdfkit.annotations.AnnotationType.WIDGET;
        return editable ? new AnnotationEditor(annotation, fragment, changeListener) : null;
    }

    public void setOnDismissedListener(OnDismissedListener listener) {
        this.onDismissedListener = listener;
    }

    public void show(boolean expand) {
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }

    /** The user closed the editor, asking to remove the annotation or not. */
    public void dismiss(boolean shouldRemoveAnnotation) {
        shown = false;
        if (onDismissedListener != null) {
            onDismissedListener.onAnnotationEditorDismissed(this, shouldRemoveAnnotation);
        }
    }

    /** The edited annotation, when the document still holds it on its page. */
    public Maybe<Annotation> getAnnotation(PdfDocument document) {
        return Maybe.fromCallable(() -> ((adapter.document.AnnotationManager2) document.getAnnotationProvider())
                .getAnnotations(annotation.getPageIndex()).contains(annotation) ? annotation : null);
    }
}
