package app.geometry.points;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.pspdfkit.annotations.Annotation;

/**
 * An overlay view that draws its annotation itself, over the whole of its bounds (the annotation's
 * bounding box on screen), instead of showing the appearance stream.
 */
public abstract class DrawnAnnotationView extends View implements AnnotationView {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Annotation annotation;

    protected DrawnAnnotationView(Context context) {
        super(context);
    }

    @Override
    public Annotation getAnnotation() {
        return annotation;
    }

    @Override
    public void setAnnotation(Annotation annotation) {
        this.annotation = annotation;
        refresh();
    }

    @Override
    public View asView() {
        return this;
    }

    @Override
    public void refresh() {
        invalidate();
    }

    /** The view draws straight onto the page's canvas and holds no buffer of its own. */
    @Override
    public int getApproximateMemoryUsage() {
        return 0;
    }

    @Override
    public void recycle() {
        annotation = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (annotation != null && getWidth() > 0 && getHeight() > 0) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(annotation.getColor());
            paint.setAlpha(Math.round(annotation.getAlpha() * 255));
            drawAnnotation(canvas, annotation);
        }
    }

    protected abstract void drawAnnotation(Canvas canvas, Annotation annotation);

    /** Maps a point of the page (PDF points, y up) into this view, which shows the annotation's bounding box. */
    protected PointF toView(Annotation annotation, PointF pdfPoint) {
        RectF box = annotation.getBoundingBox();
        float width = Math.abs(box.width());
        float height = Math.abs(box.height());
        float top = Math.max(box.top, box.bottom);
        return new PointF(width == 0 ? 0 : (pdfPoint.x - box.left) / width * getWidth(),
                height == 0 ? 0 : (top - pdfPoint.y) / height * getHeight());
    }
}
