package annotations.sound;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.List;

import annotation.shape.PointsShape;
import annotation.shape.ShapeBase;
import app.annotation.editing.AnnotationModeHost;
import app.annotations.shape.AbstractPolylineMeasurement;

/**
 * Base of the polygon and polyline tools: the first drag draws the first side, each further
 * press adds a point that follows the finger until it lifts, and a double tap adds the shape to
 * the page.
 */
public abstract class MultiPointModeHandler extends BorderStyleModeHandler {
    public MultiPointModeHandler(AnnotationModeHost host, AnnotationToolVariant variant) {
        super(host, variant);
    }

    public abstract PointsShape createShapeDrawer();

    @Override
    public final ShapeBase createPresenter() {
        return createShapeDrawer();
    }

    /** A point was placed at x, y (view pixels). */
    public void onPointAdded(float x, float y) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (doubleTapDetector.onTouchEvent(event) && currentShape == null) {
            return true;
        }
        PointF point = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (currentShape == null) {
                    currentShape = createPresenter();
                    currentShape.transformBy(new PointF(point.x, point.y), pageToView, 1f);
                }
                currentShape.transformBy(point, pageToView, 1f);
                lastPoint = point;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (currentShape == null) {
                    return false;
                }
                List<PointF> points = ((AbstractPolylineMeasurement) currentShape.painter).points;
                points.get(points.size() - 1).set(point);
                lastPoint = point;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    onPointAdded(point.x, point.y);
                }
                if (hostView != null) {
                    hostView.invalidate();
                }
                return true;
            default:
                return false;
        }
    }
}
