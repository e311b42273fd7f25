package app.annotation.layout;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

/**
 * What the running platform supports, from its API level, maker and system configuration.
 */
public final class DeviceCapabilities {
    private DeviceCapabilities() {}

    /** Android 10 and later give apps scoped storage instead of raw external-storage paths. */
    public static boolean hasScopedStorage() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /** Codec instance limits ({@code MediaCodecInfo.CodecCapabilities#getMaxSupportedInstances}) exist from API 23. */
    public static boolean supportsMultipleInstances() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /** The system configuration's UI mode type is television. */
    public static boolean isTelevision() {
        int uiMode = Resources.getSystem().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** Samsung's keypad on Android 8 and older drops decimal separators in number input. */
    public static boolean hasSamsungKeypadIssue() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT <= 27;
    }
}
