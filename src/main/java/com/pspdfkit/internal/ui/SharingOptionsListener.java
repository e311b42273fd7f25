/*
 * Handles the sharing dialog result for a SharingHandler. Both outcomes clear its dialogShowing
 * flag, and accepting also passes the chosen options to its share method.
 */
package com.pspdfkit.internal.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.document.sharing.SharingOptions;
import com.pspdfkit.ui.dialog.DocumentSharingDialog;

public final class SharingOptionsListener implements DocumentSharingDialog.SharingDialogListener {

    public final SharingHandler controller;

    public SharingOptionsListener(SharingHandler controller) {
        this.controller = controller;
    }

    @Override
    public void onAccept(@NonNull SharingOptions sharingOptions) {
        controller.dialogShowing = false;
        controller.share(sharingOptions);
    }

    @Override
    public void onDismiss() {
        controller.dialogShowing = false;
    }
}
