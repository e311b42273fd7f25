/*
 * Child view of a PageView2 that hosts up to two annotation mode handlers. The current mode
 * receives touches, and the page-level handler is set from outside. Both handlers draw their
 * overlays in onDraw. refreshModes passes both of them the parent's page matrix and then schedules
 * a redraw. recycle deactivates and drops only the current mode and leaves the page handler in
 * place.
 */
package app.annotations.touch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

import app.annotation.layout.WindowInsetUtils;
import annotations.sound.AnnotationModeHandler2;
import app.layout.PageLayoutProvider;
import app.util.pool.Recyclable;

import com.pspdfkit.utils.PdfLog;

public final class ModeHostView extends View implements Recyclable {
  public final PageLayoutProvider layoutProvider;
  /**
   * Taken from the context at construction and may be null, so each use is guarded.
   */
  public final com.pspdfkit.internal.ui.l_2 touchTracker;

  public AnnotationModeHandler2 currentMode;
  public AnnotationModeHandler2 pageModeHandler;

  public AnnotationModeHandler2 getCurrentMode() {
    return currentMode;
  }

  /**
   * Returns null when the view is detached. It throws ClassCastException if the parent is not a
   * PageView2.
   */
  public PageView2 getParentView() {
    return ((PageView2) getParent());
  }

  public void refreshModes() {
    // Nothing happens until a parent exists and reports that it is ready, so the handlers never
    // receive a matrix from a page that isn't ready.
    if ((getParentView() != null) && (getParentView().isReady())) {
      if (currentMode != null) {
        currentMode.onMatrixChanged(getParentView().getPageMatrix((Matrix) null));
      }
      if (pageModeHandler != null) {
        pageModeHandler.onMatrixChanged(getParentView().getPageMatrix((Matrix) null));
      }
      // Redraws on the next animation frame so that the overlays use the new matrix.
      ViewCompat.postInvalidateOnAnimation(this);
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (currentMode != null) {
      currentMode.drawOverlay(canvas);
    }
    if (pageModeHandler != null) {
      pageModeHandler.drawOverlay(canvas);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Only the first event of a gesture notifies the tracker.
    if (event.getAction() == MotionEvent.ACTION_DOWN && touchTracker != null) {
      touchTracker.c();
    }

    // A touch is consumed only if a current mode exists and handles it. The page handler never
    // receives touches.
    return currentMode != null && currentMode.onTouchEvent(event);
  }

  public ModeHostView(Context c, PageLayoutProvider pageLayoutProvider) {
    super(c);
    touchTracker = WindowInsetUtils.getUiController(c);
    this.layoutProvider = pageLayoutProvider;
  }

  @Override
  public void recycle() {
    if (currentMode != null) {
      PdfLog.d("PSPDFKit.PdfView", "Exiting special mode.");
      // The mode is deactivated before the reference is cleared. Calling recycle a second time
      // does nothing.
      currentMode.deactivate();
      currentMode = null;
    }
  }

  /**
   * Set the specific annotationHandler here if needed
   *
   * @param annotationHandler to keep into field and refresh when matrix change
   */
  public void setPageModeHandlerViewHolder(AnnotationModeHandler2 annotationHandler) {
    pageModeHandler = annotationHandler;
  }
}
