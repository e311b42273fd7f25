/*
 * Declares what a mode handler offers its host: page-view setup, touch and back-press handling,
 * matrix updates, overlay drawing, progress state, a mode id and deactivation.
 */
package annotations.sound;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import app.annotations.touch.ModeHostView;

public interface AnnotationModeHandler2 {
	void deactivate();

	void drawOverlay(Canvas canvas);

	int getModeId();

	boolean isInProgress();

	boolean onBackPressed();

	void onMatrixChanged(Matrix matrix);

	void onPageViewReady(ModeHostView modeHostView);

	boolean onTouchEvent(MotionEvent motionEvent);
}
