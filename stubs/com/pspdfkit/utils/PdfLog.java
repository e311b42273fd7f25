// Stand-in for the PDF SDK's public logging facade com.pspdfkit.utils.PdfLog (absent from this tree):
// forwards to android.util.Log, formatting the message with its arguments.
package com.pspdfkit.utils;

import android.util.Log;

public final class PdfLog {
    private PdfLog() {}

    private static String format(String message, Object... args) {
        if (message == null) return "";
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    public static void v(String tag, String message, Object... args) { Log.v(tag, format(message, args)); }
    public static void d(String tag, String message, Object... args) { Log.d(tag, format(message, args)); }
    public static void i(String tag, String message, Object... args) { Log.i(tag, format(message, args)); }
    public static void w(String tag, String message, Object... args) { Log.w(tag, format(message, args)); }
    public static void e(String tag, String message, Object... args) { Log.e(tag, format(message, args)); }

    public static void v(String tag, Throwable t, String message, Object... args) { Log.v(tag, format(message, args), t); }
    public static void d(String tag, Throwable t, String message, Object... args) { Log.d(tag, format(message, args), t); }
    public static void i(String tag, Throwable t, String message, Object... args) { Log.i(tag, format(message, args), t); }
    public static void w(String tag, Throwable t, String message, Object... args) { Log.w(tag, format(message, args), t); }
    public static void e(String tag, Throwable t, String message, Object... args) { Log.e(tag, format(message, args), t); }
}
