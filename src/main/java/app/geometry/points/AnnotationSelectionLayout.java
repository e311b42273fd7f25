package app.geometry.points;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import app.annotation.layout.ViewUtils;

/**
 * Frames the views of the selected annotations and draws the scale handles at the frame's
 * corners. The handles turn with the selection's rotation.
 */
public class AnnotationSelectionLayout extends ViewGroup {
    /** Corner handle centres in this layout's coordinates: top-left, top-right, bottom-left, bottom-right. */
    public final PointF[] handlePositions = {new PointF(), new PointF(), new PointF(), new PointF()};
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private float scaleHandleInitialRotation;
    private float scaleHandleRotation;

    public AnnotationSelectionLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        handlePaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        handleRadius = ViewUtils.dpToPx(context, 6);
    }

    /** Whether the touch (in the parent's coordinates) lands on this shown frame. */
    public boolean isTouchInside(android.view.MotionEvent event) {
        return getVisibility() == VISIBLE && getWidth() > 0 && event.getX() >= getLeft() && event.getX() <= getRight()
                && event.getY() >= getTop() && event.getY() <= getBottom();
    }

    /** Takes out the views of annotations no longer on a page; returns whether any was taken out. */
    public boolean synchronizeRemovedViews() {
        boolean removed = false;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof AnnotationView) {
                com.pspdfkit.annotations.Annotation annotation = ((AnnotationView) child).getAnnotation();
                if (annotation == null || !annotation.isAttached()) {
                    removeViewAt(i);
                    removed = true;
                }
            }
        }
        return removed;
    }

    /** The child's bounds in this layout's coordinates, written into {@code out}. */
    public Rect getChildBoundingBox(View child, Rect out) {
        out.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        return out;
    }

    /** Lays every child over the whole selection frame. */
    public void layoutChildren(int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }

    /** Puts the handles on the frame's corners, turned around its centre by the handle rotation. */
    public void updateHandlePositions(int left, int top) {
        float halfWidth = getWidth() / 2f;
        float halfHeight = getHeight() / 2f;
        double radians = Math.toRadians(scaleHandleInitialRotation + scaleHandleRotation);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float[][] corners = {{-halfWidth, -halfHeight}, {halfWidth, -halfHeight}, {-halfWidth, halfHeight}, {halfWidth, halfHeight}};
        for (int i = 0; i < corners.length; i++) {
            float x = corners[i][0];
            float y = corners[i][1];
            handlePositions[i].set(halfWidth + x * cos - y * sin, halfHeight + x * sin + y * cos);
        }
    }

    /** The rotation in degrees the selection is dragged by, on top of the initial one. */
    public void setScaleHandleDrawableRotation(float rotation) {
        this.scaleHandleRotation = rotation;
    }

    /** The selection's stored rotation in degrees; a drag's rotation starts again from 0. */
    public void setScaleHandleDrawableInitialRotation(float rotation) {
        this.scaleHandleInitialRotation = rotation;
        this.scaleHandleRotation = 0f;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        updateHandlePositions(left, top);
        layoutChildren(left, top, right, bottom);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (PointF handle : handlePositions) {
            canvas.drawCircle(handle.x, handle.y, handleRadius, handlePaint);
        }
    }
}
