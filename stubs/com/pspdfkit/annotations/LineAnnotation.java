// Stand-in for the PDF SDK's public line annotation (com.pspdfkit.annotations.LineAnnotation): two end
// points in PDF coordinates and a line end type at each.
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

import android.graphics.PointF;

import androidx.core.util.Pair;

public class LineAnnotation extends Annotation {
    private Pair<PointF, PointF> points;
    private Pair<LineEndType, LineEndType> lineEnds = new Pair<>(LineEndType.NONE, LineEndType.NONE);

    public LineAnnotation(int pageIndex, PointF start, PointF end) {
        super(pageIndex);
        setPoints(start, end);
    }

    /** Read from the native document by the annotation manager. */
    public LineAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
        kotlin.Pair<?, ?> line = (kotlin.Pair<?, ?>) properties.getProperty(104, kotlin.Pair.class);
        setPoints(line != null ? (PointF) line.getFirst() : new PointF(), line != null ? (PointF) line.getSecond() : new PointF());
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.LINE;
    }

    public Pair<PointF, PointF> getPoints() {
        return points;
    }

    public void setPoints(PointF start, PointF end) {
        points = new Pair<>(new PointF(start.x, start.y), new PointF(end.x, end.y));
    }

    public Pair<LineEndType, LineEndType> getLineEnds() {
        return lineEnds;
    }

    public void setLineEnds(LineEndType start, LineEndType end) {
        lineEnds = new Pair<>(start, end);
    }
}
