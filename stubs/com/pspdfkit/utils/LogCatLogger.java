// Stand-in for the PDF SDK's LogCat logger (com.pspdfkit.utils.LogCatLogger): writes every message
// to android.util.Log; subclasses narrow what is logged through isLogged.
package com.pspdfkit.utils;

import android.util.Log;

public class LogCatLogger implements PdfLog.Logger {
    @Override
    public boolean isLogged(int level, String tag) {
        return true;
    }

    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        Log.println(priority, tag, throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
    }
}
