/*
 * Derives status bar, navigation bar and inset sizes from an activity's decor view, and looks up
 * the UI controller registered for an activity. The bar heights are 0 when the matching system UI
 * flag hides the bar. Otherwise the top inset comes from the stable root insets, falling back to
 * the system window insets and then to the visible display frame when no root insets are
 * available. getUiController reads a shared UI state that is created on first use under the
 * SdkSingletons class lock, and registerListener builds on it to add a listener to that
 * controller.
 */
package app.annotation.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;

import app.core.SdkSingletons;

public abstract class WindowInsetUtils {
    public static int getStatusBarHeight(@NonNull final AppCompatActivity activity) {
        final View decorView = activity.getWindow().getDecorView();
        // A clear SYSTEM_UI_FLAG_FULLSCREEN flag means the status bar is shown.
        final boolean statusBarVisible = (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
        if (statusBarVisible) {
            return getStableTopInset(activity);
        } else {
            return 0;
        }
    }

    public static int getNavigationBarHeight(@NonNull final Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        final boolean navigationBarVisible = (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
        if (navigationBarVisible) {
            return NavigationBarUtils.getNavigationBarHeight(activity);
        } else {
            return 0;
        }
    }

    public static int getStableTopInset(@NonNull final Activity activity) {
        @Nullable
        final Rect insets;

        final View decorView = activity.getWindow().getDecorView();
        @Nullable final WindowInsets windowInsets = decorView.getRootWindowInsets();
        // Root insets are null while the decor view is not attached to a window, and in that case
        // the fallback path is used.
        if (windowInsets != null) {
            insets = new Rect(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(),
                    windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        } else {
            insets = null;
        }

        @NonNull final Rect insetsNonNull;
        if (insets == null) {

            insetsNonNull = getSystemInsets(activity);
        } else {
            insetsNonNull = insets;
        }

        // Clamped so a negative top never reaches callers; for example, a top of -4 yields 0.
        return Math.max(0, insetsNonNull.top);
    }

    /**
     * Fetches the current system window insets.
     */
    @NonNull
    public static Rect getSystemInsets(@NonNull final Activity activity) {
        @Nullable Rect systemInsets = null;
        final View decorView = activity.getWindow().getDecorView();
        @Nullable final WindowInsets windowInsets = decorView.getRootWindowInsets();
        if (windowInsets != null) {
            systemInsets = new Rect(windowInsets.getSystemWindowInsetLeft(),
                    windowInsets.getSystemWindowInsetTop(),
                    windowInsets.getSystemWindowInsetRight(),
                    windowInsets.getSystemWindowInsetBottom());
        }

        if (systemInsets == null) {
            // Fall back to the visible display frame of the decor view.
            final int decorWidth = decorView.getWidth();
            final int decorHeight = decorView.getHeight();
            systemInsets = new Rect();

            // The visible frame gives the left and top insets directly, while the right and bottom
            // insets are the gaps between the frame's edges and the decor size; for example, width
            // 1080 with frame right 1080 gives 0, and height 2340 with frame bottom 2214 gives
            // 126.
            decorView.getWindowVisibleDisplayFrame(systemInsets);
            systemInsets.set(systemInsets.left, systemInsets.top, Math.max(0, decorWidth - systemInsets.right),
                    Math.max(0, decorHeight - systemInsets.bottom));
        }
        return systemInsets;
    }

    /**
     * @return <code>true</code> if the navigation bar or the status bar is hidden.
     */
    public static boolean isImmersive(@NonNull final Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        final int uiOptions = decorView.getSystemUiVisibility();
        // Nonzero when either hide flag is set, so one hidden bar is enough to count as immersive.
        return (uiOptions & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN)) != 0;
    }

    /**
     * Gets the UI controller registered for the activity of the given context.
     *
     * @param context The context to query the current activity.
     * @return The registered UI controller, or <code>null</code> if there is no activity or no live controller.
     */
    public static com.pspdfkit.internal.ui.l_2 getUiController(@NonNull final Context context) {
        @Nullable final Activity activity = ViewUtils.getActivity(context);
        if (activity != null) {
            final com.pspdfkit.internal.ui.a_2 uiState;
            // The shared UI state is created on first use inside the class lock, so concurrent
            // callers all end up with the same instance.
            synchronized (SdkSingletons.class) {
                if (SdkSingletons.uiState == null) {
                    SdkSingletons.uiState = new com.pspdfkit.internal.ui.a_2();
                }
                uiState = SdkSingletons.uiState;
            }

            Object controller = null;
            // The value found for this activity is treated as a map from controller class to a
            // weak reference.
            final Map controllers = (Map) uiState.a.get(activity);
            if (controllers != null) {
                final Reference reference = (WeakReference) controllers.get(com.pspdfkit.internal.ui.l_2.class);
                if (reference != null) {
                    final Object referent = reference.get();
                    if (referent != null) {
                        controller = referent;
                    } else {
                        // The controller was collected, drop the stale entry.
                        controllers.remove(com.pspdfkit.internal.ui.l_2.class);
                    }
                }
            }
            // Null when the activity has no entry or no reference, or when the referent has been
            // collected.
            return (com.pspdfkit.internal.ui.l_2) controller;
        } else {
            return null;
        }
    }

    /**
     * Adds a new listener to the UI controller of the current activity and removes the old listener, if one is given.
     *
     * @param oldListener A listener that will be removed.
     * @return The new listener, or <code>null</code> if there is no UI controller.
     */
    @Nullable
    public static com.pspdfkit.internal.ui.k_2 registerListener(@NonNull final Context context,
                                                                @Nullable final com.pspdfkit.internal.ui.k_2 oldListener) {
        @Nullable final com.pspdfkit.internal.ui.l_2 controller = getUiController(context);
        if (controller != null) {
            final com.pspdfkit.internal.ui.k_2 listener = new com.pspdfkit.internal.ui.k_2();
            // Adding the new listener before removing the old one means both are briefly
            // registered, and never neither.
            controller.d.add(listener);

            if (!controller.a.l) {
                controller.b();
            }

            if (oldListener != null) {
                controller.d.remove(oldListener);
                controller.c();
            }
            // Callers keep this listener and pass it back as oldListener on a later call so that
            // it gets replaced.
            return listener;
        } else {
            return null;
        }
    }
}
