package annotations.sound;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.pspdfkit.signatures.listeners.OnSignaturePickedListener;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import app.annotation.editing.AnnotationModeHost;
import app.annotations.touch.ModeHostView;
import app.annotations.touch.PageRenderState;
import app.annotations.touch.PageView2;
import app.layout.PageLayoutProvider;
import fragmentstate.FragmentStateHolder;
import gesture.GestureManager;
import gesture.GestureType;

/**
 * The signature tool on one page view: its {@link FormElementTouchListener} selects the signature
 * over a signed signature field, or opens the signature picker for the tapped point, which it
 * keeps in {@link #lastPoint} (page coordinates). Page fields are null until the page view is ready.
 */
public final class FormElementOwner implements AnnotationModeHandler, OnSignaturePickedListener {
    public final AnnotationModeHost host;
    public final AnnotationToolVariant variant;
    public final Context context;
    public final GestureManager gestureDetector;
    public PageView2 pageView;
    public int pageIndex;
    /** The page's state, which holds its document. */
    public PageRenderState formHolder;
    public PageLayoutProvider annotationFinder;
    /** Keeps the tool's state across recreation when the host sets one; none by default. */
    public FragmentStateHolder fragmentStateHolder;
    /** Where the signature picker was opened, in page coordinates. */
    public PointF lastPoint;

    public FormElementOwner(AnnotationModeHost host, AnnotationToolVariant variant) {
        this.host = host;
        this.variant = variant;
        this.context = host.getContext();
        this.gestureDetector = new GestureManager(context);
        this.gestureDetector.addListener(GestureType.Tap, new FormElementTouchListener(this));
    }

    @Override
    public AnnotationTool getTool() {
        return AnnotationTool.SIGNATURE;
    }

    @Override
    public AnnotationToolVariant getVariant() {
        return variant;
    }

    @Override
    public int getModeId() {
        // No other handler uses this id.
        return 21;
    }

    @Override
    public void onPageViewReady(ModeHostView modeHostView) {
        pageView = modeHostView.getParentView();
        formHolder = pageView.getState();
        pageIndex = formHolder.pageIndex;
        annotationFinder = modeHostView.layoutProvider;
        host.onModeHandlerEntered(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return gestureDetector.detector.onTouchEvent(motionEvent);
    }

    @Override
    public void deactivate() {
        host.onModeHandlerDeactivated(this);
    }

    @Override
    public boolean onBackPressed() {
        host.onModeHandlerExited(this);
        return false;
    }

    @Override
    public boolean isInProgress() {
        return false;
    }

    @Override
    public void drawOverlay(Canvas canvas) {
    }

    @Override
    public void onMatrixChanged(Matrix matrix) {
    }
}
