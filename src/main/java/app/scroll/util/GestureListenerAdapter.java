package app.scroll.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture callbacks that do nothing until a listener overrides them, plus the finger-up event that
 * GestureDetector does not report.
 */
public abstract class GestureListenerAdapter extends GestureDetector.SimpleOnGestureListener {
    /** The last finger left the screen, ending the gesture. */
    public void onUp(MotionEvent event) {
    }
}
