// Stand-in for the PDF SDK's password view (com.pspdfkit.ui.PdfPasswordView): a plain view, the
// password prompt itself is the SDK's.
package com.pspdfkit.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class PdfPasswordView extends FrameLayout {
    public PdfPasswordView(Context context) {
        super(context);
    }
}
