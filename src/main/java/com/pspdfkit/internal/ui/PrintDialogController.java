/*
 * Holds what a print dialog flow needs: the activity, the document, the dialog factory and the
 * options provider. It also holds a printing flag that PrintDialogResultListener clears when the
 * dialog is accepted or dismissed.
 */
package com.pspdfkit.internal.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.printing.PrintOptionsProvider;
import com.pspdfkit.ui.dialog.DocumentPrintDialogFactory;

public final class PrintDialogController {

    /**
     * Not final, unlike the other references, so the activity can be reassigned.
     */
    public FragmentActivity activity;
    public final PdfDocument document;
    public final DocumentPrintDialogFactory dialogFactory;
    public final PrintOptionsProvider optionsProvider;
    public boolean printing;

    public PrintDialogController(
        @NonNull FragmentActivity activity,
        @NonNull PdfDocument document,
        @NonNull DocumentPrintDialogFactory dialogFactory,
        @NonNull PrintOptionsProvider optionsProvider,
        int flags,
        String tag
    ) {
        this.activity = activity;
        this.document = document;
        this.dialogFactory = dialogFactory;
        this.optionsProvider = optionsProvider;
    }
}
