/*
 * Turns a tap on a PDF page into a sound annotation and then starts recording audio for it.
 * onPageViewReady must run before touch handling, since it sets the page view and page index that
 * onTouchEvent and createAnnotation read, and it reports the mode as entered to the host. A down
 * event stores the raw touch position. A matching up event within touch slop builds a padded
 * rectangle and adds the annotation. Once the add completes, startRecording logs the action,
 * enters recording mode and sends an analytics event.
 */
package annotations.sound;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;

import com.pspdfkit.annotations.SoundAnnotation;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import analytics.AnalyticsEventLogger;
import app.annotation.actions.AnnotationAction;
import app.annotation.actions.AnnotationActionRecord;
import app.annotation.editing.AnnotationModeHost;
import app.annotation.layout.MatrixMath;
import app.annotation.layout.ViewUtils;
import app.annotations.touch.ModeHostView;
import app.annotations.touch.PageView2;
import app.core.SdkSingletons;

public final class SoundAnnotationTool implements AnnotationModeHandler {

    public final AnnotationModeHost manager;
    public final Context context;
    public final AnnotationToolVariant variant;
    public PageView2 parentView;
    /**
     * Raw screen position of the last ACTION_DOWN. It is null until a down arrives and after a tap
     * is consumed, so a stray ACTION_UP creates nothing.
     */
    public Point touchDownPoint;
    /** The page index that the annotation underlying this mode is placed on. */
    public int pageIndex;

    public SoundAnnotationTool(AnnotationModeHost manager, AnnotationToolVariant variant) {
        this.manager = manager;
        this.context = manager.getContext();
        this.variant = variant;
    }

    @Override public AnnotationTool getTool() {
        return AnnotationTool.SOUND;
    }

    @Override public AnnotationToolVariant getVariant() {
        return variant;
    }

    @Override
    public void deactivate() {
        manager.onModeHandlerDeactivated(this);
    }

    @Override
    public void onPageViewReady(ModeHostView parentView) {
        this.parentView = parentView.getParentView();
        this.pageIndex = this.parentView.getState().pageIndex;
        manager.onModeHandlerEntered(this);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // A tap (no movement beyond the slop) places a new sound annotation at the touch position.
        if ((event.getActionMasked() == MotionEvent.ACTION_UP)
                && (touchDownPoint != null)
                && !ViewUtils.isBeyondTouchSlop(context, touchDownPoint.x, touchDownPoint.y,
                (int) event.getRawX(), (int) event.getRawY())) {

            // Starts as a zero-size rectangle at the view-local tap point. The slop check above
            // compares raw coordinates, because the stored down point is raw too.
            RectF boundingBox = new RectF(event.getX(), event.getY(), event.getX(), event.getY());

            Matrix toViewMatrix = parentView.getPageMatrix((Matrix) null);
            // The point is mapped with the page view's page matrix, so the annotation's position
            // follows the current zoom and scroll.
            MatrixMath.transformRect(boundingBox, toViewMatrix);
            // Negative insets grow the rectangle: a point mapped to (50, 80) becomes (40, 72.5,
            // 60, 87.5), 20 wide and 15 high.
            boundingBox.inset(-10, -7.5f);

            createAnnotation(boundingBox);
            // Clearing the point means one tap yields exactly one annotation.
            touchDownPoint = null;
            return true;
        }

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchDownPoint = new Point((int) event.getRawX(), (int) event.getRawY());
            return true;
        }

        // Moves and other events fall through unhandled. A drag past slop therefore ends without
        // creating anything.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        manager.onModeHandlerExited(this);
        // False leaves the back press unconsumed after the host is told the mode exited.
        return false;
    }

    public void createAnnotation(RectF position) {
        final SoundAnnotation soundAnnotation = new SoundAnnotation(pageIndex, position);
        manager.prepareAnnotation(soundAnnotation);
        // Recording waits for the add callback, so audio is attached only to an annotation already
        // on the page.
        manager.fragment.addAnnotationToPage(soundAnnotation, true, () -> startRecording(soundAnnotation));
    }

    public void startRecording(SoundAnnotation soundAnnotation) {
        // Called once the annotation has been added to the page; starts recording audio for it.
        manager.changeListener.onAnnotationChanged(new AnnotationActionRecord(soundAnnotation, AnnotationAction.ADD_ANNOTATION));
        manager.audioModeManager.enterAudioRecordingMode(soundAnnotation);

        AnalyticsEventLogger analytics = SdkSingletons.getAnalyticsSubscriptions();
        Bundle bundle = new Bundle();
        bundle.putString("annotation_type", soundAnnotation.getType().name());
        bundle.putInt("page_index", soundAnnotation.getPageIndex());
        analytics.logEvent("create_annotation", bundle);
    }

    @Override public void drawOverlay(Canvas canvas) { }
    @Override public void onMatrixChanged(Matrix matrixWithOffset) { }
    @Override public boolean isInProgress() { return false; }
    @Override public int getModeId() { return 4; }

}
