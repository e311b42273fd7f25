// Stand-in for the PDF SDK's viewer intent builder (com.pspdfkit.ui.PdfActivityIntentBuilder): an intent that
// opens the document at the URI in PdfActivity with the chosen configuration.
package com.pspdfkit.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

public final class PdfActivityIntentBuilder {
    public static final String EXTRA_CONFIGURATION = "PdfActivity.configuration";

    private final Intent intent;

    private PdfActivityIntentBuilder(Context context, Uri uri) {
        intent = new Intent(context, PdfActivity.class).setData(uri);
    }

    public static PdfActivityIntentBuilder fromUri(Context context, Uri uri) {
        return new PdfActivityIntentBuilder(context, uri);
    }

    public PdfActivityIntentBuilder configuration(PdfActivityConfiguration configuration) {
        intent.putExtra(EXTRA_CONFIGURATION, configuration.toBundle());
        return this;
    }

    public Intent build() {
        return new Intent(intent);
    }
}
