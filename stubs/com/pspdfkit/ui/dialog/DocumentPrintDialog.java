// Stand-in for the PDF SDK's print dialog (com.pspdfkit.ui.dialog.DocumentPrintDialog): only the listener told about
// the user's choice; the dialog itself is not rebuilt.
package com.pspdfkit.ui.dialog;

import androidx.annotation.NonNull;

import com.pspdfkit.document.printing.PrintOptions;

public final class DocumentPrintDialog {
    private DocumentPrintDialog() {}

    public interface PrintDialogListener {
        void onAccept(@NonNull PrintOptions printOptions);

        void onDismiss();
    }
}
