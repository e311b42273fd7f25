// Stand-in for the PDF SDK's public base of text markup annotations (com.pspdfkit.annotations.BaseRectsAnnotation):
// an annotation covering a list of page rects (the text lines it marks).
package com.pspdfkit.annotations;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import adapter.document.AnnotationPropertyMap;

public abstract class BaseRectsAnnotation extends Annotation {
    private List<RectF> rects = new ArrayList<>();

    protected BaseRectsAnnotation(int pageIndex, List<RectF> rects) {
        super(pageIndex);
        setRects(rects);
    }

    /** Read from the native document by the annotation manager. */
    protected BaseRectsAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
    }

    /** Copies of the marked rects. */
    public List<RectF> getRects() {
        List<RectF> copy = new ArrayList<>(rects.size());
        for (RectF rect : rects) copy.add(new RectF(rect));
        return copy;
    }

    /** Sets the marked rects; the bounding box becomes their union. */
    public void setRects(List<RectF> rects) {
        this.rects = new ArrayList<>();
        RectF union = null;
        for (RectF rect : rects) {
            this.rects.add(new RectF(rect));
            RectF sorted = new RectF(rect);
            sorted.sort();
            if (union == null) union = sorted; else union.union(sorted);
        }
        if (union != null) setBoundingBox(new RectF(union.left, union.bottom, union.right, union.top));
    }
}
