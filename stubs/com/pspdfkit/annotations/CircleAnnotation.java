// Stand-in for the PDF SDK's public circle annotation (com.pspdfkit.annotations.CircleAnnotation).
package com.pspdfkit.annotations;

import android.graphics.RectF;

public class CircleAnnotation extends ShapeAnnotation {
    public CircleAnnotation(int pageIndex, RectF rect) {
        super(pageIndex, rect);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.CIRCLE;
    }
}
