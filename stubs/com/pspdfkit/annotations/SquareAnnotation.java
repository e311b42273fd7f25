// Stand-in for the PDF SDK's public square annotation (com.pspdfkit.annotations.SquareAnnotation).
package com.pspdfkit.annotations;

import android.graphics.RectF;

public class SquareAnnotation extends ShapeAnnotation {
    public SquareAnnotation(int pageIndex, RectF rect) {
        super(pageIndex, rect);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.SQUARE;
    }
}
