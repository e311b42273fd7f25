/*
 * Adapter that receives log calls from the native layer and re-emits them through PdfLog, choosing
 * the PdfLog method from the native level. Each message goes out exactly once or not at all.
 */
package logging;

import com.pspdfkit.internal.jni.NativeLoggingLevel;
import com.pspdfkit.internal.jni.NativePlatformLogger;
import com.pspdfkit.utils.PdfLog;

/**
 * Forwards native log messages to {@link PdfLog}, mapping native logging levels to log priorities.
 */
public final class PdfPlatformLogger extends NativePlatformLogger {
    @Override
    public final void log(NativeLoggingLevel level, String component, String message) {
        // A null component is replaced so PdfLog always gets a non-null tag.
        if (component == null) {
            component = "PSPDFKit";
        }
        switch (level) {
            case DEBUG:
                PdfLog.d(component, message);
                return;
            // TRACE is the finest native level and goes out at verbose priority.
            case TRACE:
                PdfLog.v(component, message);
                return;
            case INFO:
                PdfLog.i(component, message);
                return;
            case WARN:
                PdfLog.w(component, message);
                return;
            case ERROR:
                PdfLog.e(component, message);
                return;
            // CRITICAL has no own priority and is logged as an error, like ERROR.
            case CRITICAL:
                PdfLog.e(component, message);
                return;
            // Any other level is dropped without logging.
            default:
                return;
        }
    }
}
