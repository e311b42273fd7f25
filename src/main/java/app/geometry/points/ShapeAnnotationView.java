/*
 * Draws a shape annotation with the colour and alpha the base view set up. Circles and squares
 * fill and outline the view's bounds. Other types join the annotation's points, mapped from the
 * page into the view, into a path that is stroked, and polygons are also closed and filled.
 */
package app.geometry.points;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.ViewProjection;

import java.util.List;

import app.annotation.layout.AnnotationUtils;

/**
 * A shape annotation (circle, square, line, polyline, polygon, ink) drawn as its outline, filled
 * with its fill colour where it has one. The view draws into a layer of its own size.
 */
public class ShapeAnnotationView extends DrawnAnnotationView {
    public final List<?> shapes;
    protected final PdfConfiguration configuration;
    protected final ViewProjection projection;

    public ShapeAnnotationView(Context context, List<?> shapes, PdfConfiguration configuration, ViewProjection projection) {
        super(context);
        this.shapes = shapes;
        this.configuration = configuration;
        this.projection = projection;
    }

    @Override
    public int getApproximateMemoryUsage() {
        // Counts four bytes per pixel of the view, so a 300 by 200 view counts 240,000 bytes.
        return getWidth() * getHeight() * 4;
    }

    @Override
    protected void drawAnnotation(Canvas canvas, Annotation annotation) {
        // A border width below 1, including 0, is drawn as 1 px, and shapes are inset by half of
        // it so the outline stays inside the view.
        float stroke = Math.max(1f, annotation.getBorderWidth());
        float inset = stroke / 2f;
        // The stroke colour and alpha set by onDraw are kept so they can be put back after the
        // fill.
        int strokeColor = paint.getColor();
        int alpha = paint.getAlpha();
        boolean filled = annotation.getFillColor() != 0;
        AnnotationType type = annotation.getType();
        if (type == AnnotationType.CIRCLE || type == AnnotationType.SQUARE) {
            if (filled) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(annotation.getFillColor());
                // Setting the fill colour also replaces the alpha, so the annotation's alpha is
                // applied again on top.
                paint.setAlpha(alpha);
                drawBox(canvas, type, inset);
                paint.setColor(strokeColor);
                paint.setAlpha(alpha);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            drawBox(canvas, type, inset);
            return;
        }
        List<PointF> points = AnnotationUtils.getPoints(annotation);
        // A path needs at least two points; with fewer, nothing is drawn.
        if (points.size() < 2) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF point = toView(annotation, points.get(i));
            if (i == 0) path.moveTo(point.x, point.y); else path.lineTo(point.x, point.y);
        }
        if (type == AnnotationType.POLYGON) {
            path.close();
            // Only polygons are filled. Other point-based types are stroked along their points
            // even when they have a fill colour.
            if (filled) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(annotation.getFillColor());
                paint.setAlpha(alpha);
                canvas.drawPath(path, paint);
                paint.setColor(strokeColor);
                paint.setAlpha(alpha);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawPath(path, paint);
    }

    private void drawBox(Canvas canvas, AnnotationType type, float inset) {
        if (type == AnnotationType.CIRCLE) {
            canvas.drawOval(inset, inset, getWidth() - inset, getHeight() - inset, paint);
        } else {
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
        }
    }
}
