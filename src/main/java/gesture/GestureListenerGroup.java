/*
 * Combines several listeners into one GestureAdapter. Show-press, cancel, up and down go to every
 * member, while each gesture type has its own match list. Each accepts method refills its list
 * with all members and returns true unless the group is empty. The matching callback tries members
 * in order, stops at the first that handles the event and clears the list, except scroll, which
 * keeps only the member that handled it. A callback that runs without its accepts call first finds
 * an empty list and returns false.
 */
package gesture;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public final class GestureListenerGroup extends GestureAdapter {
  public final List<GestureListener> listeners;
  /**
   * Each list is sized to the member count, since every accepts call adds all members.
   */
  public final ArrayList<GestureListener> tapMatches;
  public final ArrayList<GestureListener> doubleTapMatches;
  public final ArrayList<GestureListener> longPressMatches;
  public final ArrayList<GestureListener> scrollMatches;

  public GestureListenerGroup(List<GestureListener> listeners) {
    // Kept by reference, not copied, so later changes to the caller's list show up in dispatch.
    this.listeners = listeners;
    this.tapMatches = new ArrayList<>(listeners.size());
    this.doubleTapMatches = new ArrayList<>(listeners.size());
    this.longPressMatches = new ArrayList<>(listeners.size());
    this.scrollMatches = new ArrayList<>(listeners.size());
  }

  @Override public void onShowPress(MotionEvent e) {
    for (final GestureListener listener : listeners) {
      listener.onShowPress(e);
    }
  }

  @Override public void onCancel(MotionEvent e) {
    for (final GestureListener listener : listeners) {
      listener.onCancel(e);
    }
  }

  @Override public void onUp(MotionEvent e) {
    for (final GestureListener listener : listeners) {
      listener.onUp(e);
    }
  }

  @Override public boolean onSingleTapConfirmed(MotionEvent e) {
    boolean handled = false;
    for (GestureListener listener : tapMatches) {
      handled = listener.onSingleTapConfirmed(e);
      if (handled) {
        break;
      }
    }

    tapMatches.clear();

    return handled;
  }

  /**
   * The event is not inspected: a group of three members yields three candidates and true, and an
   * empty group yields false.
   */
  @Override public boolean acceptsDoubleTap(MotionEvent e) {
    doubleTapMatches.clear();
    for (final GestureListener listener : listeners) {
      doubleTapMatches.add(listener);
    }

    return !doubleTapMatches.isEmpty();
  }

  @Override public boolean acceptsLongPress(MotionEvent e) {

    longPressMatches.clear();
    for (final GestureListener listener : listeners) {
      longPressMatches.add(listener);
    }
    return !longPressMatches.isEmpty();
  }

  @Override public boolean acceptsScroll(MotionEvent e) {
    scrollMatches.clear();
    for (final GestureListener listener : listeners) {
      scrollMatches.add(listener);
    }

    return !scrollMatches.isEmpty();
  }

  @Override public boolean acceptsTap(MotionEvent e) {
    tapMatches.clear();
    for (final GestureListener listener : listeners) {
      tapMatches.add(listener);
    }

    return !tapMatches.isEmpty();
  }

  @Override public boolean onDoubleTap(MotionEvent e) {
    boolean handled = false;
    for (GestureListener listener : doubleTapMatches) {
      handled = listener.onDoubleTap(e);
      if (handled) {
        break;
      }
    }

    doubleTapMatches.clear();

    return handled;
  }

  @Override public void onDown(MotionEvent e) {
    for (final GestureListener listener : listeners) {
      listener.onDown(e);
    }
  }

  /**
   * Returns the first handler's result, so a dispatcher holding this group can cancel its other
   * candidates. The list is cleared whether or not a member handled the press.
   */
  @Override public boolean onLongPress(MotionEvent e) {
    boolean handled = false;
    for (GestureListener listener : longPressMatches) {
      handled = listener.onLongPress(e);
      if (handled) {
        break;
      }
    }

    longPressMatches.clear();

    return handled;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    GestureListener matchingListener = null;

    for (GestureListener listener : scrollMatches) {
      if (listener.onScroll(e1, e2, distanceX, distanceY)) {
        matchingListener = listener;
        break;
      }
    }

    /* keep only the listener that handled the scroll */
    scrollMatches.clear();
    // When no member handled the scroll, the list stays empty, and every later scroll returns
    // false until acceptsScroll refills it.
    if (matchingListener != null) {
      scrollMatches.add(matchingListener);
    }
    return matchingListener != null;
  }
}
