package app.annotation.layout;

import android.content.Context;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.View;

import java.util.Date;
import java.util.Locale;

/**
 * Reads strings from the resources in the locale of the given context.
 */
public final class ResourceUtils {
    private ResourceUtils() {}

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /** @param view the view the text is meant for (unused here: the context decides the locale). */
    public static String getQuantityString(Context context, int resId, View view, int quantity, Object... formatArgs) {
        return context.getResources().getQuantityString(resId, quantity, formatArgs);
    }

    public static Locale getLocale(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    /** The locale that localized strings for this context are formatted in. */
    public static Locale getLocalizationContext(Context context) {
        return getLocale(context);
    }

    /** The current date and time in the user's date and time formats, e.g. for a stamp's subtitle. */
    public static String formatCurrentDateTime(Context context) {
        Date now = new Date();
        return DateFormat.getDateFormat(context).format(now) + ", " + DateFormat.getTimeFormat(context).format(now);
    }
}
