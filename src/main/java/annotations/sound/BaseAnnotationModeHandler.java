package annotations.sound;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.ArrayList;

import annotation.shape.ShapeBase;
import app.annotation.actions.AnnotationAction;
import app.annotation.actions.AnnotationActionRecord;
import app.annotation.editing.AnnotationModeHost;
import app.annotations.shape.ShapePainter;
import app.annotations.touch.ModeHostView;
import app.annotations.touch.PageView2;
import measurement.ResizeGuides;

/**
 * Base of the shape tools (line, square, circle, polygon, polyline): a drag over the page draws
 * the shape that createPresenter makes with the host's defaults, and lifting the finger adds it
 * to the page as an annotation. Shapes are drawn in view pixels and turned into page points
 * through the page view's matrix.
 */
public abstract class BaseAnnotationModeHandler implements AnnotationModeHandler {
    public final AnnotationModeHost host;
    public final AnnotationToolVariant variant;
    public final Context context;
    /** The guides that shape a drag (resize guides). */
    public final ArrayList<Object> baseItems = new ArrayList<>();
    public final GestureDetector doubleTapDetector;
    public final Paint paint = ShapePainter.createStrokePaint();
    public final Paint fillPaint = ShapePainter.createFillPaint();
    /** From page points to view pixels. */
    public final Matrix pageToView = new Matrix();
    public ModeHostView hostView;
    public PageView2 pageView;
    public int pageIndex;
    /** The shape being drawn, null between shapes. */
    public ShapeBase currentShape;
    public PointF startPoint;
    public PointF lastPoint;

    public BaseAnnotationModeHandler(AnnotationModeHost host, AnnotationToolVariant variant) {
        this.host = host;
        this.variant = variant;
        this.context = host.getContext();
        this.doubleTapDetector = new GestureDetector(context, new DoubleTapGestureListener(this));
    }

    public abstract ShapeBase createPresenter();

    @Override
    public AnnotationToolVariant getVariant() {
        return variant;
    }

    public final void addGuide(ResizeGuides guides) {
        baseItems.add(guides);
    }

    @Override
    public void onPageViewReady(ModeHostView modeHostView) {
        this.hostView = modeHostView;
        this.pageView = modeHostView.getParentView();
        this.pageIndex = pageView.getState().pageIndex;
        pageView.getPageMatrix(null).invert(pageToView);
        host.onModeHandlerEntered(this);
    }

    @Override
    public void deactivate() {
        host.onModeHandlerDeactivated(this);
    }

    @Override
    public boolean onBackPressed() {
        currentShape = null;
        host.onModeHandlerExited(this);
        return false;
    }

    @Override
    public boolean isInProgress() {
        return currentShape != null;
    }

    @Override
    public void onMatrixChanged(Matrix matrix) {
        matrix.invert(pageToView);
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        if (currentShape != null) {
            currentShape.draw(canvas, paint, fillPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        doubleTapDetector.onTouchEvent(event);
        PointF point = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startPoint = point;
                lastPoint = point;
                currentShape = createPresenter();
                currentShape.transformBy(new PointF(point.x, point.y), pageToView, 1f);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (currentShape == null) {
                    return false;
                }
                for (Object guide : baseItems) {
                    point = ((ResizeGuides) guide).snap(startPoint, point);
                }
                lastPoint = point;
                onLineDrawn(startPoint, point);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    finishShape();
                }
                if (hostView != null) {
                    hostView.invalidate();
                }
                return true;
            default:
                return false;
        }
    }

    /** The drag now ends at end: the shape is stretched to it. */
    public void onLineDrawn(PointF start, PointF end) {
        currentShape.transformBy(new PointF(end.x, end.y), pageToView, 1f);
    }

    /** Whether a tap at the point hits the shape being drawn (near its last point). */
    public boolean hitTest(float x, float y) {
        int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        return currentShape != null && lastPoint != null && Math.hypot(x - lastPoint.x, y - lastPoint.y) <= 2 * slop;
    }

    public void onDoubleTapAt(float x, float y) {
        finishShape();
    }

    /**
     * Adds the drawn shape to the page as an annotation; the change listener records it once the
     * page has it. A shape too small to make an annotation is dropped.
     */
    public void finishShape() {
        ShapeBase shape = currentShape;
        currentShape = null;
        if (shape == null) {
            return;
        }
        Annotation annotation = shape.createAnnotation(pageIndex, pageToView, 1f);
        if (annotation == null) {
            return;
        }
        addAnnotation(annotation);
    }

    public final void addAnnotation(Annotation annotation) {
        host.prepareAnnotation(annotation);
        host.fragment.addAnnotationToPage(annotation, false, () ->
                host.changeListener.onAnnotationChanged(new AnnotationActionRecord(annotation, AnnotationAction.ADD_ANNOTATION)));
    }
}
