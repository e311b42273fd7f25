// Stand-in for the PDF SDK's public square annotation (com.pspdfkit.annotations.SquareAnnotation).
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

import android.graphics.RectF;

public class SquareAnnotation extends ShapeAnnotation {
    public SquareAnnotation(int pageIndex, RectF rect) {
        super(pageIndex, rect);
    }

    /** Read from the native document by the annotation manager. */
    public SquareAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.SQUARE;
    }
}
