package app.annotation.layout;

import android.app.Activity;
import android.view.WindowInsets;

/**
 * Measures the system navigation bar of an activity's window.
 */
public final class NavigationBarUtils {
    private NavigationBarUtils() {}

    /**
     * The navigation bar's height: the stable bottom inset of the window, or 0 while the decor view is not attached.
     */
    public static int getNavigationBarHeight(Activity activity) {
        final WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null ? Math.max(0, insets.getStableInsetBottom()) : 0;
    }
}
