// Stand-in for the PDF SDK's public squiggly text markup annotation (com.pspdfkit.annotations.SquigglyAnnotation).
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

public class SquigglyAnnotation extends BaseRectsAnnotation {
    public SquigglyAnnotation(int pageIndex, java.util.List<android.graphics.RectF> rects) {
        super(pageIndex, rects);
    }

    /** Read from the native document by the annotation manager. */
    public SquigglyAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.SQUIGGLY;
    }
}
