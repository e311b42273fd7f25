// Stand-in for the PDF SDK's public ink annotation (com.pspdfkit.annotations.InkAnnotation): freehand
// strokes in PDF coordinates and their line width.
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class InkAnnotation extends Annotation {
    private List<List<PointF>> lines = new ArrayList<>();
    private float lineWidth = 1f;

    public InkAnnotation(int pageIndex) {
        super(pageIndex);
    }

    /** Read from the native document by the annotation manager. */
    public InkAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.INK;
    }

    public List<List<PointF>> getLines() {
        return lines;
    }

    public void setLines(List<List<PointF>> lines) {
        this.lines = new ArrayList<>(lines);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }
}
