// Stand-in for the PDF SDK's public highlight text markup annotation (com.pspdfkit.annotations.HighlightAnnotation).
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

public class HighlightAnnotation extends BaseRectsAnnotation {
    public HighlightAnnotation(int pageIndex, java.util.List<android.graphics.RectF> rects) {
        super(pageIndex, rects);
    }

    /** Read from the native document by the annotation manager. */
    public HighlightAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.HIGHLIGHT;
    }
}
