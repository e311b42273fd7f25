package app.scroll.util;

import gesture.BaseGestureListener;

/**
 * Gesture callbacks that do nothing until a listener overrides them, plus the finger-up event that
 * GestureDetector does not report; a {@link gesture.TouchGestureDetector} drives it.
 */
public abstract class GestureListenerAdapter extends BaseGestureListener {
}
