// Stand-in for the PDF SDK's public polygon annotation (com.pspdfkit.annotations.PolygonAnnotation): a
// closed point list in PDF coordinates.
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class PolygonAnnotation extends Annotation {
    private List<PointF> points;

    public PolygonAnnotation(int pageIndex, List<PointF> points) {
        super(pageIndex);
        setPoints(points);
    }

    /** Read from the native document by the annotation manager. */
    public PolygonAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
        List<?> points = (List<?>) properties.getProperty(103, List.class);
        List<PointF> copy = new ArrayList<>();
        if (points != null) for (Object point : points) copy.add((PointF) point);
        setPoints(copy);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.POLYGON;
    }

    public List<PointF> getPoints() {
        return points;
    }

    public void setPoints(List<PointF> points) {
        this.points = new ArrayList<>(points);
    }
}
