/*
 * Turns an input method's result code into a keyboard-visibility callback while holding the
 * listener only weakly, so a pending receiver does not keep the listener reachable.
 */
package app.annotation.layout;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * ResultReceiver that only holds a weak reference on the passed callback.
 */
public final class WeakResultReceiver extends ResultReceiver {

    public final WeakReference<KeyboardListener> callbackRef;

    public WeakResultReceiver(@NonNull final KeyboardListener callback) {
        // Results are delivered on the main looper.
        super(new Handler(Looper.getMainLooper()));
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onReceiveResult(final int resultCode, final Bundle resultData) {
        KeyboardListener callback = this.callbackRef.get();
        if (callback != null) {
            // Both "shown" result codes map to true and any other code reports false; a listener
            // that has been collected is skipped.
            callback
                    .onVisibilityChanged(resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN || resultCode == InputMethodManager.RESULT_SHOWN);
        }
    }
}
