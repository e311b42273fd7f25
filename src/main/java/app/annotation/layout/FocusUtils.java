package app.annotation.layout;

import android.content.Context;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view, and moves focus away from it.
 */
public final class FocusUtils {
    private FocusUtils() {}

    public static void showKeyboard(View view, ResultReceiver resultReceiver) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT, resultReceiver);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the keyboard and drops the focus of the view, or of the focused view inside it. */
    public static void clearFocus(View view) {
        View focused = view.findFocus();
        hideKeyboard(focused != null ? focused : view);
        (focused != null ? focused : view).clearFocus();
    }
}
