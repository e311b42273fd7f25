package gesture;

import android.view.MotionEvent;

/**
 * Receives the gestures a {@link TouchGestureDetector} recognises. Every callback does nothing by default.
 */
public abstract class BaseGestureListener {
  public boolean onDown(MotionEvent e) {
    return false;
  }

  public void onShowPress(MotionEvent e) {}

  public boolean onSingleTapConfirmed(MotionEvent e) {
    return false;
  }

  public boolean onDoubleTap(MotionEvent e) {
    return false;
  }

  public void onLongPress(MotionEvent e) {}

  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    return false;
  }

  /** The gesture was cancelled (ACTION_CANCEL). */
  public void onCancel(MotionEvent e) {}

  /** The gesture ended (ACTION_UP). */
  public void onUp(MotionEvent e) {}
}
