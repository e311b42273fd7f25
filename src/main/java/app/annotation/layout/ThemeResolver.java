package app.annotation.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Looks up theme attributes of a context, falling back to a default resource when the theme doesn't set them.
 */
public final class ThemeResolver {
    private ThemeResolver() {}

    /** The colour the theme gives {@code attr}, else the colour resource {@code defaultColorRes}. */
    public static int resolveColor(Context context, int attr, int defaultColorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0 && value.type != TypedValue.TYPE_INT_COLOR_ARGB8) {
                return ContextCompat.getColor(context, value.resourceId);
            }
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
        }
        return ContextCompat.getColor(context, defaultColorRes);
    }

    public static int resolveThemeColor(Context context, int attr, int defaultColorRes) {
        return resolveColor(context, attr, defaultColorRes);
    }

    /** The colour the theme gives {@code attr}, or 0 when the theme doesn't set it. */
    public static int getThemeColor(Context context, int attr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[] {attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    /** The style resource the theme gives {@code styleAttr}, else {@code defaultStyleRes}. */
    public static int resolveStyleRes(Context context, int styleAttr, int defaultStyleRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(styleAttr, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        return defaultStyleRes;
    }

    public static int resolveTheme(Context context, int styleAttr, int defaultStyleRes) {
        return resolveStyleRes(context, styleAttr, defaultStyleRes);
    }
}
