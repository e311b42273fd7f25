// Stand-in for the PDF SDK's public polyline annotation (com.pspdfkit.annotations.PolylineAnnotation): an
// open point list in PDF coordinates with a line end type at each end.
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

import android.graphics.PointF;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class PolylineAnnotation extends Annotation {
    private List<PointF> points;
    private Pair<LineEndType, LineEndType> lineEnds = new Pair<>(LineEndType.NONE, LineEndType.NONE);

    public PolylineAnnotation(int pageIndex, List<PointF> points) {
        super(pageIndex);
        setPoints(points);
    }

    /** Read from the native document by the annotation manager. */
    public PolylineAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
        List<?> points = (List<?>) properties.getProperty(103, List.class);
        List<PointF> copy = new ArrayList<>();
        if (points != null) for (Object point : points) copy.add((PointF) point);
        setPoints(copy);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.POLYLINE;
    }

    public List<PointF> getPoints() {
        return points;
    }

    public void setPoints(List<PointF> points) {
        this.points = new ArrayList<>(points);
    }

    public Pair<LineEndType, LineEndType> getLineEnds() {
        return lineEnds;
    }

    public void setLineEnds(LineEndType start, LineEndType end) {
        lineEnds = new Pair<>(start, end);
    }
}
