// Stand-in for the PDF SDK's public entry point com.pspdfkit.PSPDFKit (absent): starts the SDK's singletons
// for the app. The licence key is taken and not checked; the native licence stand-in grants no feature whatever
// key is given.
package com.pspdfkit;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.core.SdkSingletons;

public final class PSPDFKit {
    private PSPDFKit() {}

    public static void initialize(Context context, String licenseKey) {
        SdkSingletons.initialize(context);
        SdkSingletons.loadLegacySigningFlag(context);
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
