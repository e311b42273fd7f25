// Stand-in for the PDF SDK's logging facade (com.pspdfkit.utils.PdfLog): formats a message and hands
// it to the registered loggers (LogCat by default).
package com.pspdfkit.utils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PdfLog {
    /** Receives every message whose priority and tag it accepts. */
    public interface Logger {
        boolean isLogged(int priority, String tag);

        void log(int priority, String tag, String message, Throwable throwable);
    }

    private static final List<Logger> loggers = new CopyOnWriteArrayList<>(Arrays.asList(new LogCatLogger()));

    private PdfLog() {
    }

    public static void setLoggers(Logger... newLoggers) {
        loggers.clear();
        loggers.addAll(Arrays.asList(newLoggers));
    }

    public static void v(String tag, String message, Object... args) { log(android.util.Log.VERBOSE, tag, null, message, args); }

    public static void v(String tag, Throwable t, String message, Object... args) { log(android.util.Log.VERBOSE, tag, t, message, args); }

    public static void d(String tag, String message, Object... args) { log(android.util.Log.DEBUG, tag, null, message, args); }

    public static void d(String tag, Throwable t, String message, Object... args) { log(android.util.Log.DEBUG, tag, t, message, args); }

    public static void i(String tag, String message, Object... args) { log(android.util.Log.INFO, tag, null, message, args); }

    public static void i(String tag, Throwable t, String message, Object... args) { log(android.util.Log.INFO, tag, t, message, args); }

    public static void w(String tag, String message, Object... args) { log(android.util.Log.WARN, tag, null, message, args); }

    public static void w(String tag, Throwable t, String message, Object... args) { log(android.util.Log.WARN, tag, t, message, args); }

    public static void e(String tag, String message, Object... args) { log(android.util.Log.ERROR, tag, null, message, args); }

    public static void e(String tag, Throwable t, String message, Object... args) { log(android.util.Log.ERROR, tag, t, message, args); }

    private static void log(int priority, String tag, Throwable t, String message, Object... args) {
        String text = null;
        for (Logger logger : loggers) {
            if (!logger.isLogged(priority, tag)) continue;
            if (text == null) {
                text = message == null ? "" : (args == null || args.length == 0 ? message : String.format(message, args));
            }
            logger.log(priority, tag, text, t);
        }
    }
}
