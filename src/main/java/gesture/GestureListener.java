package gesture;

import android.view.MotionEvent;

public interface GestureListener {

  void onShowPress(MotionEvent e);

  void onCancel(MotionEvent e);

  /** The last finger left the screen (ACTION_UP): the gesture is over. */
  default void onUp(MotionEvent e) {}

  /**
   * Returning true makes this listener the only one served for the gesture this down starts.
   */
  boolean acceptsDown(MotionEvent e);

  boolean onSingleTapConfirmed(MotionEvent e);

  boolean onDoubleTap(MotionEvent e);

  void onDown(MotionEvent e);

  boolean onLongPress(MotionEvent e);

  boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

}
