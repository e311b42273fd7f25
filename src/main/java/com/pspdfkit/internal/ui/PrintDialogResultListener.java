/*
 * Handles the outcome of a print dialog. On accept it clears the shared printing flag, hands the
 * document and chosen options to DocumentPrintManager, and logs a print analytics event. On
 * dismiss it only clears the flag.
 */
package com.pspdfkit.internal.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.pspdfkit.document.printing.DocumentPrintManager;
import com.pspdfkit.document.printing.PrintOptions;
import analytics.AnalyticsEventLogger;
import app.core.SdkSingletons;
import com.pspdfkit.ui.dialog.DocumentPrintDialog;

public final class PrintDialogResultListener implements DocumentPrintDialog.PrintDialogListener {

    public final PrintDialogController state;
    public final FragmentActivity activity;

    public PrintDialogResultListener(PrintDialogController state, FragmentActivity activity) {
        this.state = state;
        this.activity = activity;
    }

    @Override
    public void onAccept(@NonNull PrintOptions printOptions) {
        // The flag is cleared before printing starts, so a print call that throws still leaves it
        // cleared.
        state.printing = false;
        DocumentPrintManager.get().print(activity, state.document, printOptions);

        // Log print event.
        final AnalyticsEventLogger logger = SdkSingletons.getAnalyticsSubscriptions();
        final Bundle options = new Bundle();
        // The event records the annotation processing mode by its enum constant name.
        options.putString("processing_mode", printOptions.getAnnotationProcessingMode().name());
        logger.logEvent("print", options);
    }

    @Override
    public void onDismiss() {
        state.printing = false;
    }
}
