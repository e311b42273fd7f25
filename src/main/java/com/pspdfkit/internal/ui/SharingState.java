/*
 * Holds the state of one document sharing flow: the activity, document, dialog factory and share
 * action. It also holds a sharing flag that SharingStateListener clears, and the
 * DocumentSharingController stored once sharing starts.
 */
package com.pspdfkit.internal.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.sharing.DocumentSharingController;
import com.pspdfkit.document.sharing.ShareAction;
import com.pspdfkit.ui.dialog.DocumentSharingDialogFactory;

public final class SharingState {

    public FragmentActivity activity;
    public final PdfDocument document;
    public final DocumentSharingDialogFactory dialogFactory;
    public final ShareAction shareAction;
    public boolean sharing;
    /**
     * Stays null until the listener accepts options while an activity is set.
     */
    public DocumentSharingController controller;

    public SharingState(
        @NonNull FragmentActivity activity,
        @NonNull PdfDocument document,
        @NonNull DocumentSharingDialogFactory dialogFactory,
        @NonNull ShareAction shareAction,
        int flags,
        String tag
    ) {
        this.activity = activity;
        this.document = document;
        this.dialogFactory = dialogFactory;
        this.shareAction = shareAction;
    }
}
