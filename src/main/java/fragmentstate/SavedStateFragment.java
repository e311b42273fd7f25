/*
 * Keeps restored state until a listener consumes it, and merges that kept state into every later
 * save.
 */
package fragmentstate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Keeps the saved instance state and hands it to a {@link StateListener} on restore and save.
 */
public class SavedStateFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    public StateListener listener;
    public Bundle savedState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The restored Bundle is dropped only if a listener is already attached and returns true;
        // otherwise it is re-emitted on the next save.
        if (savedInstanceState != null) {
            savedState = savedInstanceState;
            if (listener != null && listener.onRestoreInstanceState(savedInstanceState)) {
                savedState = null;
            }
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (savedState != null) {
            outState.putAll(savedState);
        }
        if (listener != null) {
            listener.onSaveInstanceState(outState);
        }
        // Keeping outState means the next save copies everything written here, including the
        // listener's values.
        savedState = outState;
    }
}
