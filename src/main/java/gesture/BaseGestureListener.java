package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Receives the gestures a {@link TouchGestureDetector} recognises, plus the end of the gesture that
 * {@link GestureDetector} does not report. Every callback does nothing by default.
 */
public abstract class BaseGestureListener extends GestureDetector.SimpleOnGestureListener {
  /** The gesture was cancelled (ACTION_CANCEL). */
  public void onCancel(MotionEvent e) {}

  /** The gesture ended (ACTION_UP); after its single tap, if it was one, is resolved. */
  public void onUp(MotionEvent e) {}
}
