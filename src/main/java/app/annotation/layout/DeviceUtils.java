/*
 * Static queries about the running device: screen size in dp, orientation, RAM and heap limits,
 * the debug flag, ABIs and WebView presence. isHighMemoryDevice and getMaxPixels store their
 * answers in static fields. The first call's result is then reused for the rest of the process,
 * and later contexts have no effect. shouldShowTwoPages combines the screen checks with the PDF
 * configuration to decide between one page and two.
 */
package app.annotation.layout;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.core.app.ActivityManagerCompat;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.page.PageScrollMode;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.jni.PSPDFKitNative;
import com.pspdfkit.utils.PdfLog;

public abstract class DeviceUtils {
    /**
     * Filled by the first call of isHighMemoryDevice and getMaxPixels respectively and returned
     * from then on; null means not yet computed.
     */
    public static Boolean cachedHighMemory = null;
    public static Integer cachedPixelLimit = null;
    /**
     * isWebViewAvailable checks these in order, and an installed, enabled one counts as available.
     */
    public static final String[] webViewPackages = {"com.android.chrome", "com.google.android.webview", "com.android.webview"};

    /**
     * Tests the shorter side in dp, so orientation does not matter. Example: 1080x1920 px at
     * density 3 is 360x640 dp, so 360 is compared and fails against 540.
     */
    public static boolean isScreenAtLeast(Context context, int minSizeDp) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        return Math.min((int) (displayMetrics.widthPixels / displayMetrics.density), (int) (displayMetrics.heightPixels / displayMetrics.density)) >= minSizeDp;
    }

    public static boolean isTablet(Context context) {
        return isScreenAtLeast(context, 540);
    }

    /**
     * True when the system flags the device as low-RAM, or when this app's heap limit is under 96
     * MB (maxMemory divided by 1048576).
     */
    public static boolean isLowMemoryDevice(Context context) {
        if (ActivityManagerCompat.isLowRamDevice((ActivityManager) context.getSystemService("activity"))) {
            return true;
        }
        if (Runtime.getRuntime().maxMemory() / 1048576 < 96) {
            // Emulator fingerprints start with generic, so there a small heap is also logged; the
            // result is still true.
            if (Build.FINGERPRINT.startsWith("generic")) {
                PdfLog.e("PSPDFKit", "================ WARNING - Heap size in your emulator is set unrealistically low and might cause OOM issues which will not appear on actual devices. ================");
            }
            return true;
        }
        return false;
    }

    /**
     * The threshold is 2 GiB of total RAM. Without an ActivityManager, totalMemory stays -1 and
     * false is cached.
     */
    public static boolean isHighMemoryDevice(Context context) {
        if (cachedHighMemory != null) {
            return cachedHighMemory.booleanValue();
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        long totalMemory = -1;
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            totalMemory = memoryInfo.totalMem;
        }
        cachedHighMemory = Boolean.valueOf(totalMemory >= 2147483648L);
        return cachedHighMemory.booleanValue();
    }

    // Pixel budget grows with total RAM and screen size; the result is cached.
    public static int getMaxPixels(Context context) {
        if (cachedPixelLimit != null) {
            return cachedPixelLimit.intValue();
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        long totalMemory = -1;
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            totalMemory = memoryInfo.totalMem;
        }
        // Masks the size bits of screenLayout; 4 is the extra-large class.
        boolean isXLargeScreen = (context.getResources().getConfiguration().screenLayout & 15) == 4;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Below 768 MiB or with one core, the budget is 262144 (512x512). Otherwise the screen's
        // pixel count is capped at 1024x1024 up to 1 GiB and 1536x1536 up to 2 GiB. Above 2 GiB
        // the cap is 2048x2048 on extra-large screens and none elsewhere. Example: 2 GiB with a
        // 1080x2340 screen gives min(2527200, 2359296) = 2359296.
        if (totalMemory > 805306368 && PSPDFKitNative.getNumberOfCPUCores() > 1) {
            if (totalMemory <= 1073741824) {
                cachedPixelLimit = Integer.valueOf(Math.min(displayMetrics.widthPixels * displayMetrics.heightPixels, 1048576));
            } else if (totalMemory <= 2147483648L) {
                cachedPixelLimit = Integer.valueOf(Math.min(displayMetrics.widthPixels * displayMetrics.heightPixels, 2359296));
            } else if (isXLargeScreen) {
                cachedPixelLimit = Integer.valueOf(Math.min(displayMetrics.widthPixels * displayMetrics.heightPixels, 4194304));
            } else {
                cachedPixelLimit = Integer.valueOf(displayMetrics.widthPixels * displayMetrics.heightPixels);
            }
            return cachedPixelLimit.intValue();
        }
        cachedPixelLimit = 262144;
        return cachedPixelLimit.intValue();
    }

    /**
     * Only per-page scrolling can show two pages, and a null document counts as multi-page. DOUBLE
     * forces two pages, while AUTO needs landscape and a shortest side of at least 540 dp.
     */
    public static boolean shouldShowTwoPages(Context context, PdfConfiguration pdfConfiguration, PdfDocument pdfDocument) {
        if (pdfConfiguration.getScrollMode() != PageScrollMode.PER_PAGE) {
            return false;
        }
        boolean hasMultiplePages = pdfDocument == null || pdfDocument.getPageCount() > 1;
        boolean isDoubleLayout = pdfConfiguration.getLayoutMode() == PageLayoutMode.DOUBLE;
        return hasMultiplePages && (isDoubleLayout || (isLandscape(context) && isScreenAtLeast(context, 540) && pdfConfiguration.getLayoutMode() == PageLayoutMode.AUTO));
    }

    public static boolean isDebuggable(Context context) {
        // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE.
        return (context.getApplicationInfo().flags & 2) != 0;
    }

    public static boolean isLandscape(Context context) {
        // 2 is Configuration.ORIENTATION_LANDSCAPE.
        return context.getResources().getConfiguration().orientation == 2;
    }

    public static boolean isWebViewAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : webViewPackages) {
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                if (packageInfo != null && packageInfo.applicationInfo.enabled) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // Fall back to actually creating a WebView.
        try {
            // Any Throwable while building one means false; a created WebView is destroyed at
            // once.
            createWebView(context).destroy();
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static WebView createWebView(Context context) {
        return (WebView) UiRunner.runForResult(() -> new WebView(context.createConfigurationContext(new Configuration())));
    }

    public static String[] getSupportedAbis() {
        return Build.SUPPORTED_ABIS;
    }

    /**
     * True only when both screen width and height exceed both dimensions by more than 5%. Example:
     * dimensions of 600 and 400 px with a 700x1000 display pass, since 700 > 630.
     */
    public static boolean isLargeScreen(Resources resources, int firstDimenId, int secondDimenId) {
        int firstSize = (int) resources.getDimension(firstDimenId);
        int secondSize = (int) resources.getDimension(secondDimenId);
        int widthPixels = resources.getDisplayMetrics().widthPixels;
        int heightPixels = resources.getDisplayMetrics().heightPixels;
        float width = widthPixels;
        return ((float) heightPixels) > ((float) firstSize) * 1.05f && ((float) heightPixels) > ((float) secondSize) * 1.05f && width > ((float) secondSize) * 1.05f && width > 1.05f * ((float) firstSize);
    }
}
