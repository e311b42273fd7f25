// Stand-in for the PDF SDK's public polyline annotation (com.pspdfkit.annotations.PolylineAnnotation): an
// open point list in PDF coordinates with a line end type at each end.
package com.pspdfkit.annotations;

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
