// Stand-in for the PDF SDK's public polygon annotation (com.pspdfkit.annotations.PolygonAnnotation): a
// closed point list in PDF coordinates.
package com.pspdfkit.annotations;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class PolygonAnnotation extends Annotation {
    private List<PointF> points;

    public PolygonAnnotation(int pageIndex, List<PointF> points) {
        super(pageIndex);
        setPoints(points);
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
