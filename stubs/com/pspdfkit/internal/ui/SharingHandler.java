// Stand-in for the PDF SDK's viewer share handler (com.pspdfkit.internal.ui.SharingHandler): whether its options
// dialog shows, and sharing the viewer's document with the chosen options.
package com.pspdfkit.internal.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.sharing.DocumentSharingController;
import com.pspdfkit.document.sharing.DocumentSharingManager;
import com.pspdfkit.document.sharing.ShareAction;
import com.pspdfkit.document.sharing.SharingOptions;

public class SharingHandler {
    public boolean dialogShowing;
    @NonNull private final FragmentActivity activity;
    @NonNull private final PdfDocument document;
    @NonNull private final ShareAction shareAction;

    public SharingHandler(@NonNull FragmentActivity activity, @NonNull PdfDocument document, @NonNull ShareAction shareAction) {
        this.activity = activity;
        this.document = document;
        this.shareAction = shareAction;
    }

    public DocumentSharingController share(@NonNull SharingOptions options) {
        return DocumentSharingManager.shareDocument(activity, document, shareAction, options);
    }
}
