// Stand-in for the PDF SDK's public signature field element (com.pspdfkit.forms.SignatureFormElement): the
// widget of a signature field, which knows the signature (an ink annotation) drawn over it.
package com.pspdfkit.forms;

import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.WidgetAnnotation;

import document.PdfDocument2;

public class SignatureFormElement extends FormElement {
    public SignatureFormElement(FormField formField, WidgetAnnotation annotation) { super(formField, annotation); }

    /** The topmost ink signature on the widget's page that overlaps the widget; null when it is unsigned. */
    public Annotation getOverlappingSignature() {
        WidgetAnnotation widget = getAnnotation();
        PdfDocument2 document = widget.getInternal().getInternalDocument();
        if (document == null) return null;
        RectF field = widget.getBoundingBox();
        field.sort();
        java.util.List<Annotation> annotations = document.getAnnotationProvider().getAnnotations(widget.getPageIndex());
        for (int i = annotations.size() - 1; i >= 0; i--) {
            Annotation annotation = annotations.get(i);
            RectF box = annotation.getBoundingBox();
            box.sort();
            if (annotation.getType() == AnnotationType.INK && RectF.intersects(field, box)) return annotation;
        }
        return null;
    }
}
