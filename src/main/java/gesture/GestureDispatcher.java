/*
 * Routes callbacks from the TouchGestureDetector that GestureManager builds through the manager's
 * shared state. onDown sets the active listener to the first entry of manager.listeners whose
 * acceptsDown returns true, then rebuilds manager.matches for each gesture type, narrowed to that
 * listener when there is one. Later callbacks read those match lists. Tap and double tap try
 * matches in order until one handles the event, then clear the list; long press cancels the other
 * candidates; scroll narrows the list to the listener that handled it. Show-press, cancel and up
 * go to the active listener alone, or otherwise to every listener.
 */
package gesture;

import android.view.MotionEvent;


import com.pspdfkit.utils.PdfLog;

import java.util.Iterator;
import java.util.List;

/* Forwards detector callbacks to the listeners registered on a GestureManager. */
public final class GestureDispatcher extends BaseGestureListener {

  private final GestureManager manager;

  public GestureDispatcher(GestureManager manager) { this.manager = manager; }

  @Override public boolean onDown(MotionEvent e) {
    GestureListener newActiveListener = null;
    // Reset on every down, so a listener that was active in the previous gesture never carries
    // over.
    manager.activeListener = null;

    // manager.listeners is a HashSet, so when several listeners accept the down, the winner
    // depends on hash iteration order, not registration order.
    for (final GestureListener listener : manager.listeners) {
      if (listener.acceptsDown(e)) {
        newActiveListener = listener;
        break;
      }
    }

    if (newActiveListener != null) {
      manager.activeListener = newActiveListener;
    }

    if (manager.activeListener != null) {
      // Only the active listener hears this down; every other registered listener is skipped.
      manager.activeListener.onDown(e);

      /* only the active listener may be matched for each gesture type */
      boolean consumed = false;
      for (GestureType setKey : manager.groups.keySet()) {
        // GestureManager fills matches with a list for every GestureType, so this lookup finds a
        // list for any key of groups.
        List<GestureListener> matchList = manager.matches.get(setKey);
        // Cleared before refilling, so candidates from the previous gesture are dropped even when
        // nothing matches now.
        matchList.clear();

        // A type whose group lacks the active listener keeps an empty match list, so that gesture
        // reaches no one.
        if (manager.groups.get(setKey).listeners.contains(manager.activeListener)) {
          // Requires every registered listener to extend GestureAdapter; a plain GestureListener
          // implementation throws ClassCastException here.
          final GestureAdapter adapter = (GestureAdapter) manager.activeListener;
          boolean shouldAddListener = false;

          switch (setKey) {
            case Tap:
              shouldAddListener = adapter.acceptsTap(e);
              break;
            case DoubleTap:
              shouldAddListener = adapter.acceptsDoubleTap(e);
              break;
            case LongPress:
              shouldAddListener = adapter.acceptsLongPress(e);
              break;
            case Scroll:
              shouldAddListener = adapter.acceptsScroll(e);
              break;
            // Every current GestureType has a case above, so this branch only logs and adds
            // nothing.
            default:
              PdfLog.e("PSPDFKit.Gestures", "Encountered unhandled gesture %s", setKey);
          }

          if (shouldAddListener) {
            matchList.add(manager.activeListener);
            consumed = true;
          }
        }
      }
      // True when the active listener matched at least one type. For example, a TapHandler in both
      // the Tap and Scroll groups yields true through Tap alone, because acceptsScroll defaults to
      // false.
      return consumed;
    }

    // With no active listener, every listener is told of the down, and each group's members are
    // all candidates below.
    for (final GestureListener listener : manager.listeners) {
      listener.onDown(e);
    }

    /* no active listener: collect every listener of each group that accepts the gesture */
    boolean consumed = false;
    for (GestureType setKey : manager.groups.keySet()) {
      List<GestureListener> matchList = manager.matches.get(setKey);
      matchList.clear();
      // A listener in several groups is tested once per group, so it can sit in several match
      // lists at once.
      for (final GestureListener listener : manager.groups.get(setKey).listeners) {
        final GestureAdapter adapter = (GestureAdapter) listener;
        boolean shouldAddListener = false;

        switch (setKey) {
          case Tap:
            shouldAddListener = adapter.acceptsTap(e);
            break;
          case DoubleTap:
            shouldAddListener = adapter.acceptsDoubleTap(e);
            break;
          case LongPress:
            shouldAddListener = adapter.acceptsLongPress(e);
            break;
          case Scroll:
            shouldAddListener = adapter.acceptsScroll(e);
            break;
          default:
            PdfLog.e("PSPDFKit.Gestures", "Encountered unhandled gesture %s", setKey);
        }

        if (shouldAddListener) {
          matchList.add(listener);
          consumed = true;
        }
      }
    }

    return consumed;
  }

  /**
   * Uses the active listener chosen at the last down; without one, every listener gets the press
   * feedback.
   */
  @Override public void onShowPress(MotionEvent e) {
    if (manager.activeListener != null) {
      manager.activeListener.onShowPress(e);
    } else {
      for (final GestureListener listener : manager.listeners) {
        listener.onShowPress(e);
      }
    }
  }

  /**
   * Stops at the first listener that returns true, so later matches are never called. The list is
   * then cleared either way, so a tap confirmation reaches listeners at most once per down, and an
   * empty list returns false.
   */
  @Override public boolean onSingleTapConfirmed(MotionEvent e) {
    boolean handled = false;
    for (GestureListener listener : manager.matches.get(GestureType.Tap)) {
      handled = listener.onSingleTapConfirmed(e);
      if (handled) break;
    }

    manager.matches.get(GestureType.Tap).clear();
    return handled;
  }

  /**
   * Same first-handler-wins rule as single tap, against the DoubleTap match list.
   */
  @Override public boolean onDoubleTap(MotionEvent e) {
    boolean handled = false;
    for (GestureListener listener : manager.matches.get(GestureType.DoubleTap)) {
      handled = listener.onDoubleTap(e);
      if (handled) break;
    }

    manager.matches.get(GestureType.DoubleTap).clear();
    return handled;
  }

  /**
   * The list is neither cleared nor the result returned here. With matches A, B, C where B handles
   * the press, A (already asked) and C get onCancel, and C never sees onLongPress.
   */
  @Override public void onLongPress(MotionEvent e) {
    List<GestureListener> listeners = manager.matches.get(GestureType.LongPress);
    final int count = listeners.size();
    for (int i = 0; i < count; ++i) {
      if (listeners.get(i).onLongPress(e)) {
        /* cancel all other candidates once one handled the long press */
        for (int j = 0; j < count; ++j) {
          if (j != i) {
            listeners.get(j).onCancel(e);
          }
        }
        break;
      }
    }
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    // Listeners that decline are removed through the iterator. With matches A, B, C where B
    // handles the first scroll, A is removed and the list is cut to B, so later scrolls go only to
    // B. If all decline, the list ends empty and scrolls return false until the next down.
    List<GestureListener> listeners = manager.matches.get(GestureType.Scroll);
    for (Iterator<GestureListener> iter = listeners.iterator(); iter.hasNext();) {
      final GestureListener listener = iter.next();
      if (listener.onScroll(e1, e2, distanceX, distanceY)) {
        // The method returns right after this clear, so the iterator is never used on the modified
        // list.
        if (listeners.size() > 1) {
          listeners.clear();
          listeners.add(listener);
        }

        return true;
      } else {
        iter.remove();
      }
    }

    return false;
  }

  @Override public void onCancel(MotionEvent e) {
    if (manager.activeListener != null) {
      manager.activeListener.onCancel(e);
    } else {
      for (final GestureListener listener : manager.listeners) {
        listener.onCancel(e);
      }
    }
  }

  /** Routed as onCancel. */
  @Override public void onUp(MotionEvent e) {
    if (manager.activeListener != null) {
      manager.activeListener.onUp(e);
    } else {
      for (final GestureListener listener : manager.listeners) {
        listener.onUp(e);
      }
    }
  }
}
