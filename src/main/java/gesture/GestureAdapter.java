/*
 * Supplies default GestureListener behaviour, so subclasses override only the callbacks they need.
 * The event hooks do nothing, and each accepts or handler method returns false, except three.
 * acceptsTap, acceptsLongPress and onLongPress return true when the instance also implements
 * TapHandler, LongPressHandler or LongPressConsumer.
 */
package gesture;

import android.view.MotionEvent;


/* Adapter that responds to Gesture Events */
public abstract class GestureAdapter implements GestureListener {

  @Override public void onShowPress(MotionEvent e) {}

  @Override public void onCancel(MotionEvent e) {}

  @Override public boolean acceptsDown(MotionEvent e) {
    return false;
  }

  @Override public boolean onSingleTapConfirmed(MotionEvent e) {
    return false;
  }

  public boolean acceptsDoubleTap(MotionEvent e) {
    return false;
  }

  /**
   * Implementing LongPressHandler is enough to be picked for the LongPress match list when
   * GestureDispatcher.onDown runs.
   */
  public boolean acceptsLongPress(MotionEvent e) {
    return this instanceof LongPressHandler;
  }

  public boolean acceptsScroll(MotionEvent e) {
    return false;
  }

  public boolean acceptsTap(MotionEvent e) {
    return this instanceof TapHandler;
  }

  @Override public boolean onDoubleTap(MotionEvent e) {
    return false;
  }

  @Override public void onDown(MotionEvent e) {}

  @Override public boolean onLongPress(MotionEvent e) {
    return this instanceof LongPressConsumer;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    return false;
  }

}
