// Stand-in for the PDF SDK's public document sharing controller (com.pspdfkit.document.sharing.DocumentSharingController):
// receives the prepared copy of a shared document.
package com.pspdfkit.document.sharing;

import android.content.Context;
import android.net.Uri;

public interface DocumentSharingController {
    Context getContext();

    void onDocumentPrepared(Uri shareUri);
}
