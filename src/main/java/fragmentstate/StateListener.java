package fragmentstate;

import android.os.Bundle;

/**
 * Listener for restoring and saving state.
 */
public interface StateListener {

    /**
     * Return true when the state was fully restored and need not be kept.
     */
    boolean onRestoreInstanceState(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);
}
