// Stand-in for the PDF SDK's public circle annotation (com.pspdfkit.annotations.CircleAnnotation).
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

import android.graphics.RectF;

public class CircleAnnotation extends ShapeAnnotation {
    public CircleAnnotation(int pageIndex, RectF rect) {
        super(pageIndex, rect);
    }

    /** Read from the native document by the annotation manager. */
    public CircleAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.CIRCLE;
    }
}
