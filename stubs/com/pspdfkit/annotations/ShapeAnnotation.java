// Stand-in for the PDF SDK's public shape annotation base (com.pspdfkit.annotations.ShapeAnnotation): an
// annotation whose geometry is its bounding box.
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

import android.graphics.RectF;

public abstract class ShapeAnnotation extends Annotation {
    protected ShapeAnnotation(int pageIndex, RectF rect) {
        super(pageIndex);
        setBoundingBox(rect);
    }

    /** Read from the native document by the annotation manager. */
    protected ShapeAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
    }
}
