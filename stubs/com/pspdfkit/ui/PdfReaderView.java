// Stand-in for the PDF SDK's reader view (com.pspdfkit.ui.PdfReaderView): the reflowed text is shown in a WebView, so
// a device without one has no reader view.
package com.pspdfkit.ui;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PdfReaderView {
    private PdfReaderView() {}

    public static boolean doesDeviceSupportReaderView(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW);
    }
}
