// Stand-in for the PDF SDK's native point snapper (com.pspdfkit.internal.jni.NativePDFSnapper): snaps a
// point in PDF coordinates to the nearest vertex of the page's drawn paths (line ends, corners, curve
// ends), read from the page content with Apache PDFBox.
package com.pspdfkit.internal.jni;

import android.graphics.PointF;

import org.apache.pdfbox.contentstream.PDFGraphicsStreamEngine;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.graphics.image.PDImage;

import java.awt.geom.Point2D;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NativePDFSnapper {
    /** How far, in PDF points, a vertex may lie from the point to be snapped to. */
    public static final float SNAP_RADIUS = 10f;

    private final List<PointF> vertices = new ArrayList<>();
    private String error;

    private NativePDFSnapper(PDPage page) {
        try {
            new VertexCollector(page).processPage(page);
        } catch (IOException e) {
            error = "Page content could not be read: " + e.getMessage();
        }
    }

    public static NativePDFSnapper create(NativePage page) {
        return new NativePDFSnapper(page.page);
    }

    public Result snap(PointF point) {
        if (error != null) return new Result(true, error, null);
        PointF nearest = null;
        double nearestDistance = SNAP_RADIUS;
        for (PointF vertex : vertices) {
            double distance = Math.hypot(vertex.x - point.x, vertex.y - point.y);
            if (distance <= nearestDistance) {
                nearest = vertex;
                nearestDistance = distance;
            }
        }
        return new Result(false, null, nearest == null ? null : new SnapPoint(new PointF(nearest.x, nearest.y)));
    }

    /** A snap outcome: an error, or the point snapped to (null when nothing is near). */
    public static final class Result {
        public final boolean hasError;
        public final String error;
        public final SnapPoint snapPoint;

        public Result(boolean hasError, String error, SnapPoint snapPoint) {
            this.hasError = hasError;
            this.error = error;
            this.snapPoint = snapPoint;
        }
    }

    public static final class SnapPoint {
        public final PointF point;

        public SnapPoint(PointF point) {
            this.point = point;
        }
    }

    /** Records the path points of the content stream, already mapped into the page's user space. */
    private final class VertexCollector extends PDFGraphicsStreamEngine {
        private final Point2D.Float current = new Point2D.Float();

        VertexCollector(PDPage page) {
            super(page);
        }

        private void add(double x, double y) {
            current.setLocation(x, y);
            vertices.add(new PointF((float) x, (float) y));
        }

        @Override public void appendRectangle(Point2D p0, Point2D p1, Point2D p2, Point2D p3) {
            for (Point2D p : new Point2D[] {p0, p1, p2, p3}) add(p.getX(), p.getY());
        }

        @Override public void moveTo(float x, float y) { add(x, y); }

        @Override public void lineTo(float x, float y) { add(x, y); }

        @Override public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) { add(x3, y3); }

        @Override public Point2D getCurrentPoint() { return current; }

        @Override public void drawImage(PDImage pdImage) {}

        @Override public void clip(int windingRule) {}

        @Override public void closePath() {}

        @Override public void endPath() {}

        @Override public void strokePath() {}

        @Override public void fillPath(int windingRule) {}

        @Override public void fillAndStrokePath(int windingRule) {}

        @Override public void shadingFill(COSName shadingName) {}
    }
}
