// Stand-in for the PDF SDK's inline search view (com.pspdfkit.ui.search.PdfSearchViewInline): a
// plain view, shown in the toolbar's place.
package com.pspdfkit.ui.search;

import android.content.Context;
import android.widget.FrameLayout;

public class PdfSearchViewInline extends FrameLayout implements PdfSearchView {
    public PdfSearchViewInline(Context context) {
        super(context);
    }
}
