package annotations.sound;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import app.annotation.editing.AnnotationModeHost;
import app.annotations.touch.ModeHostView;
import app.annotations.touch.PageView2;
import gesture.TouchGestureDetector;

/**
 * Base of the tools that edit an element on the page through the page editor: a confirmed tap
 * finishes the editing of every such handler, then goes to handleTap; the page change listener
 * finishes it when the edited page leaves the screen.
 */
public abstract class PageEditorModeHandler implements AnnotationModeHandler {
    public final AnnotationModeHost host;
    public final AnnotationToolVariant variant;
    public final Context context;
    public final AnnotationGestureListener gestureListener = new AnnotationGestureListener(this);
    public final TouchGestureDetector gestureDetector;
    public final DocumentPageChangeListener pageChangeListener = new DocumentPageChangeListener(this);
    public PageView2 pageView;
    /** Raw screen position of the last press; null after the finger lifts. */
    public Point downPoint;
    /** The element being edited, null when none is. */
    public Annotation editedElement;

    public PageEditorModeHandler(AnnotationModeHost host, AnnotationToolVariant variant) {
        this.host = host;
        this.variant = variant;
        this.context = host.getContext();
        this.gestureDetector = new TouchGestureDetector(context, gestureListener, 0);
        gestureDetector.setUp();
        gestureDetector.enable();
    }

    /** A confirmed tap at the view point, after editing was finished. */
    public abstract void handleTap(float x, float y);

    @Override
    public AnnotationToolVariant getVariant() {
        return variant;
    }

    @Override
    public void onPageViewReady(ModeHostView modeHostView) {
        pageView = modeHostView.getParentView();
        host.onModeHandlerEntered(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void deactivate() {
        host.onModeHandlerDeactivated(this);
    }

    @Override
    public boolean onBackPressed() {
        if (editedElement != null) {
            pageView.getPageEditor().finishEditing(false, true, false);
            editedElement = null;
        }
        host.onModeHandlerExited(this);
        return false;
    }

    @Override
    public boolean isInProgress() {
        return editedElement != null;
    }

    @Override
    public void drawOverlay(Canvas canvas) {
    }

    @Override
    public void onMatrixChanged(Matrix matrix) {
    }
}
