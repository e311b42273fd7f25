// Stand-in for the PDF SDK's public underline text markup annotation (com.pspdfkit.annotations.UnderlineAnnotation).
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

import android.graphics.RectF;

import java.util.List;

public class UnderlineAnnotation extends BaseRectsAnnotation {
    public UnderlineAnnotation(int pageIndex, List<RectF> rects) {
        super(pageIndex, rects);
    }

    /** Read from the native document by the annotation manager. */
    public UnderlineAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.UNDERLINE;
    }
}
