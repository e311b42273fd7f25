/*
 * Infers soft-keyboard visibility from how far the window's visible frame falls short of the decor
 * view's height, and tells a KeyboardListener when the keyboard is shown or hidden. The
 * constructor takes one silent measurement, then registers a global layout listener so that each
 * later layout pass measures again with notifications on; unregister removes that listener.
 * keyboardHeight holds the shown or hidden state, so the listener fires only on a change, and
 * previousHeight skips the work when the gap has not changed.
 */
package app.annotation.layout;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Detects the visibility of the soft keyboard and notifies a {@link KeyboardListener}.
 */
public final class KeyboardVisibilityDetector {
    public final Activity activity;
    public final View decorView;
    public final Rect visibleFrame = new Rect();
    public final KeyboardListener listener;
    public int keyboardHeight = 0;
    public int previousHeight;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardVisibilityDetector(@NonNull final Activity activity, @NonNull final KeyboardListener listener) {
        this.activity = activity;
        this.decorView = activity.getWindow().getDecorView();
        this.listener = listener;
        // Seeds keyboardHeight and previousHeight without notifying, so a keyboard that is already
        // open at construction produces no initial callback.
        this.checkKeyboard(false);

        this.layoutListener = () -> checkKeyboard(true);
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    public void unregister() {
        this.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
    }

    public void checkKeyboard(final boolean runListener) {
        this.decorView.getWindowVisibleDisplayFrame(this.visibleFrame);

        // Compute the activity height and account for split screen devices.
        int decorViewActivityHeight = this.decorView.getHeight();
        if (this.activity.isInMultiWindowMode()) {
            @Nullable final WindowInsets windowInsets = this.decorView.getRootWindowInsets();
            if (windowInsets != null) {
                // In multi-window mode, adds the frame's top offset and subtracts the stable top
                // and bottom insets, so the gap is measured against this window's part of the
                // screen.
                decorViewActivityHeight = (this.decorView.getHeight() + this.visibleFrame.top) - windowInsets.getStableInsetTop()
                        - windowInsets.getStableInsetBottom();
            }
        }

        final int heightDiff = Math.max(0, decorViewActivityHeight - this.visibleFrame.bottom);

        if (heightDiff != this.previousHeight) {
            final int navigationBarHeight = NavigationBarUtils.getNavigationBarHeight(this.activity);
            // A gap no larger than the navigation bar counts as hidden; for example, with a 126 px
            // bar a 126 px gap is hidden and an 800 px gap is shown.
            if (heightDiff > navigationBarHeight) {
                if (this.keyboardHeight == 0) {
                    this.keyboardHeight = heightDiff;
                    if (runListener) {
                        this.listener.onVisibilityChanged(true);
                    }
                }
            } else if (this.keyboardHeight > 0) {
                this.keyboardHeight = 0;
                if (runListener) {
                    this.listener.onVisibilityChanged(false);
                }
            }
        }
        this.previousHeight = heightDiff;
    }
}
