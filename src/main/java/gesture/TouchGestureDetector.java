package gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Recognises taps, double taps, long presses and scrolls in touch events with the platform's
 * {@link GestureDetector} and reports them to a {@link BaseGestureListener}. It ignores events until
 * {@link #setUp()} and {@link #enable()} have been called. The onUp of a single tap waits until the tap is
 * resolved (confirmed, a double tap, or a new down), so a listener sees the confirmed tap before the gesture ends.
 */
public final class TouchGestureDetector {
  private final Context context;
  private final BaseGestureListener listener;
  /** Events with more pointers than this are ignored; 0 means no limit. */
  private final int maxPointerCount;
  private GestureDetector detector;
  private boolean enabled;
  /** The ACTION_UP held back while its single tap awaits confirmation. */
  private MotionEvent pendingUp;
  private boolean tapUnconfirmed;

  public TouchGestureDetector(Context context, BaseGestureListener listener, int maxPointerCount) {
    this.context = context;
    this.listener = listener;
    this.maxPointerCount = maxPointerCount;
  }

  public void setUp() {
    final GestureDetector.SimpleOnGestureListener forwarder = new GestureDetector.SimpleOnGestureListener() {
      @Override public boolean onDown(MotionEvent e) {
        deliverPendingUp();
        return listener.onDown(e);
      }

      @Override public void onShowPress(MotionEvent e) {
        listener.onShowPress(e);
      }

      @Override public boolean onSingleTapUp(MotionEvent e) {
        tapUnconfirmed = true;
        return false;
      }

      @Override public boolean onSingleTapConfirmed(MotionEvent e) {
        boolean handled = listener.onSingleTapConfirmed(e);
        deliverPendingUp();
        return handled;
      }

      @Override public boolean onDoubleTap(MotionEvent e) {
        boolean handled = listener.onDoubleTap(e);
        deliverPendingUp();
        return handled;
      }

      @Override public void onLongPress(MotionEvent e) {
        listener.onLongPress(e);
      }

      @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return listener.onScroll(e1, e2, distanceX, distanceY);
      }
    };
    detector = new GestureDetector(context, forwarder);
  }

  public void enable() {
    enabled = true;
  }

  public void disable() {
    enabled = false;
  }

  public boolean onTouchEvent(MotionEvent event) {
    if (!enabled || detector == null || (maxPointerCount > 0 && event.getPointerCount() > maxPointerCount)) {
      return false;
    }
    if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
      listener.onCancel(event);
    }
    boolean handled = detector.onTouchEvent(event);
    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
      pendingUp = MotionEvent.obtain(event);
      if (!tapUnconfirmed) {
        deliverPendingUp();
      }
    }
    return handled;
  }

  private void deliverPendingUp() {
    tapUnconfirmed = false;
    if (pendingUp != null) {
      MotionEvent up = pendingUp;
      pendingUp = null;
      listener.onUp(up);
    }
  }
}
