// Stand-in for the PDF SDK's share actions (com.pspdfkit.document.sharing.ShareAction): the intent a shared document
// is handed to other apps with.
package com.pspdfkit.document.sharing;

import android.content.Intent;

public enum ShareAction {
    VIEW(Intent.ACTION_VIEW), SEND(Intent.ACTION_SEND);

    public final String intentAction;

    ShareAction(String intentAction) {
        this.intentAction = intentAction;
    }
}
