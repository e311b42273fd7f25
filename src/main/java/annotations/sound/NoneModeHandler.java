/*
 * Idle mode handler: it draws nothing, ignores touches and matrix changes, and only reports
 * entering, exiting and deactivation to the host.
 */
package annotations.sound;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import app.annotation.editing.AnnotationModeHost;
import app.annotations.touch.ModeHostView;

public final class NoneModeHandler implements AnnotationModeHandler {
	public final AnnotationModeHost host;

	public NoneModeHandler(AnnotationModeHost annotationModeHost) {
		this.host = annotationModeHost;
	}

	@Override
	public final AnnotationTool getTool() {
		return AnnotationTool.NONE;
	}

	@Override
	public final int getModeId() {
		return 20;
	}

	@Override
	public final AnnotationToolVariant getVariant() {
		return AnnotationToolVariant.defaultVariant();
	}

	@Override
	public final void deactivate() {
		this.host.onModeHandlerDeactivated(this);
	}

	@Override
	public final void drawOverlay(Canvas canvas) {
	}

	@Override
	public final void onPageViewReady(ModeHostView modeHostView) {
		this.host.onModeHandlerEntered(this);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent motionEvent) {
		// Returning false reports each touch as unhandled.
		return false;
	}

	@Override
	public final boolean isInProgress() {
		return false;
	}

	@Override
	public final boolean onBackPressed() {
		// A back press tells the host about the exit and still reports the press as unhandled.
		this.host.onModeHandlerExited(this);
		return false;
	}

	@Override
	public final void onMatrixChanged(Matrix matrix) {
	}
}
