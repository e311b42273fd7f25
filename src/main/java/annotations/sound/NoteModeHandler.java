/*
 * Places note annotations with a single tap. onPageViewReady must run before any touches, because
 * it stores the page view, document and page index that onTouchEvent uses. A press records the raw
 * position, and a release close to it creates a note centred on the tap. The note is added to the
 * document on a background scheduler, and NoteCreationObserver receives the result on the main
 * thread.
 */
package annotations.sound;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.annotation.editing.AnnotationModeHost;
import app.annotation.layout.MatrixMath;
import app.annotation.layout.ViewUtils;
import app.annotations.touch.ModeHostView;
import app.annotations.touch.PageView2;
import app.core.SdkSingletons;
import document.PdfDocument2;

public class NoteModeHandler implements AnnotationModeHandler {
	public final AnnotationModeHost host;
	public PdfDocument2 annotationProvider;
	public int pageIndex;
	public PageView2 pageView;
	/**
	 * Raw screen position of the last ACTION_DOWN; null when no tap is pending.
	 */
	public Point pressPoint;
	public final Context context;
	public final AnnotationToolVariant variant;

	public NoteModeHandler(AnnotationModeHost annotationModeHost, AnnotationToolVariant annotationToolVariant) {
		this.host = annotationModeHost;
		this.variant = annotationToolVariant;
		this.context = annotationModeHost.getContext();
	}

	@Override
	public AnnotationTool getTool() {
		return AnnotationTool.NOTE;
	}

	@Override
	public final int getModeId() {
		return 3;
	}

	@Override
	public final AnnotationToolVariant getVariant() {
		return this.variant;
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
		PageView2 parentView = modeHostView.getParentView();
		this.pageView = parentView;
		this.annotationProvider = parentView.getState().document;
		this.pageIndex = this.pageView.getState().pageIndex;
		this.host.onModeHandlerEntered(this);
	}

	// A note is placed on ACTION_UP when the finger stayed within the touch slop of the ACTION_DOWN position.
	@Override
	public final boolean onTouchEvent(MotionEvent motionEvent) {
		if (motionEvent.getActionMasked() == 1 && this.pressPoint != null && !ViewUtils.isBeyondTouchSlop(this.context, this.pressPoint.x, this.pressPoint.y, (int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
			// A zero-size rect at the tap, in view coordinates, is mapped into page coordinates by
			// the page matrix.
			RectF rectF = new RectF(motionEvent.getX(), motionEvent.getY(), motionEvent.getX(), motionEvent.getY());
			MatrixMath.mapRect(rectF, this.pageView.getPageMatrix((Matrix) null));
			// Negative insets grow the rect by 16 on each side: a tap mapped to (100, 200) gives
			// 84..116 horizontally and 184..216 vertically.
			rectF.inset(-16.0f, -16.0f);
			// The note starts with empty text and the icon preferred for this tool and variant.
			NoteAnnotation noteAnnotation = new NoteAnnotation(this.pageIndex, rectF, "", this.host.fragment.getAnnotationPreferences().getNoteAnnotationIcon(AnnotationTool.NOTE, this.variant));
			configureAnnotation(noteAnnotation);
			// The add runs off the main thread; the observer then updates the UI on the main
			// thread.
			this.annotationProvider.getAnnotationProvider().addAnnotationToPageAsync(noteAnnotation).subscribeOn(SdkSingletons.getSessionState().computationWithPriority(5)).observeOn(AndroidSchedulers.mainThread()).subscribe(new NoteCreationObserver(this, noteAnnotation));
			this.pressPoint = null;
			return true;
		} else if (motionEvent.getActionMasked() != 0) {
			return false;
		} else {
			this.pressPoint = new Point((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
			return true;
		}
	}

	@Override
	public final boolean isInProgress() {
		return false;
	}

	@Override
	public final boolean onBackPressed() {
		this.host.onModeHandlerExited(this);
		return false;
	}

	/**
	 * Public and overridable, so subclasses can change how a new note is set up before it is
	 * added; here it applies the host's preparation and the preferred note color.
	 */
	public void configureAnnotation(NoteAnnotation noteAnnotation) {
		this.host.prepareAnnotation(noteAnnotation);
		noteAnnotation.setColor(this.host.fragment.getAnnotationPreferences().getColor(AnnotationTool.NOTE, this.variant));
	}

	@Override
	public final void onMatrixChanged(Matrix matrix) {
	}
}
