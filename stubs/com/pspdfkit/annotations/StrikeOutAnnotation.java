// Stand-in for the PDF SDK's public strike-out text markup annotation (com.pspdfkit.annotations.StrikeOutAnnotation).
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

public class StrikeOutAnnotation extends BaseRectsAnnotation {
    public StrikeOutAnnotation(int pageIndex, java.util.List<android.graphics.RectF> rects) {
        super(pageIndex, rects);
    }

    /** Read from the native document by the annotation manager. */
    public StrikeOutAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.STRIKEOUT;
    }
}
