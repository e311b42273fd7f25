// Stand-in for the PDF SDK's sharing dialog (com.pspdfkit.ui.dialog.DocumentSharingDialog): only the listener told
// about the user's choice; the dialog itself is not rebuilt.
package com.pspdfkit.ui.dialog;

import androidx.annotation.NonNull;

import com.pspdfkit.document.sharing.SharingOptions;

public final class DocumentSharingDialog {
    private DocumentSharingDialog() {}

    public interface SharingDialogListener {
        void onAccept(@NonNull SharingOptions sharingOptions);

        void onDismiss();
    }
}
