// Stand-in for the PDF SDK's public entry point com.pspdfkit.PSPDFKit (absent): starts the SDK's singletons
// for the app. The licence key is taken and not checked; the native licence stand-in grants no feature whatever
// key is given. It registers the platform callbacks with the native core stand-in.
package com.pspdfkit;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.core.SdkSingletons;
import bridge.AndroidPlatformThreads;
import bridge.NativeLibScanner;
import com.pspdfkit.internal.jni.PSPDFKitNative;
import com.pspdfkit.utils.PdfLog;
import jni.registry.HybridIdRegistry;
import logging.InfoLogCatLogger;
import logging.PdfPlatformLogger;

public final class PSPDFKit {
    private PSPDFKit() {}

    public static void initialize(Context context, String licenseKey) {
        SdkSingletons.initialize(context);
        SdkSingletons.loadLegacySigningFlag(context);
        // A release build logs to LogCat from INFO up only.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            PdfLog.setLoggers(new InfoLogCatLogger());
        }
        PSPDFKitNative.initialize(new PdfPlatformLogger(), new AndroidPlatformThreads(),
                NativeLibScanner.listNativeLibraries(context), HybridIdRegistry.findLoadableKeys());
    }

    /** Whether the URI can be read and holds a PDF (its content starts with "%PDF-"). */
    public static boolean isOpenableUri(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return false;
            byte[] header = new byte[5];
            int read = 0;
            while (read < header.length) {
                int n = in.read(header, read, header.length - read);
                if (n < 0) break;
                read += n;
            }
            return read == header.length && "%PDF-".equals(new String(header, StandardCharsets.US_ASCII));
        } catch (Exception e) {
            return false;
        }
    }
}
