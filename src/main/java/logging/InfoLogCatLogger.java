package logging;

import android.util.Log;

import com.pspdfkit.utils.LogCatLogger;

/**
 * LogCat logger that only logs messages at INFO level or above.
 */
public final class InfoLogCatLogger extends LogCatLogger {

    @Override
    public final boolean isLogged(int level, String tag) {
        // The parent filter must also pass, and anything below INFO, such as DEBUG, is dropped.
        if (!super.isLogged(level, tag) || level < Log.INFO) {
            return false;
        }

        return true;
    }
}
