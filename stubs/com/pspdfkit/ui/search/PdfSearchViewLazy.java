// Stand-in for the PDF SDK's lazy search view (com.pspdfkit.ui.search.PdfSearchViewLazy): a frame
// whose subclass creates the real search view.
package com.pspdfkit.ui.search;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class PdfSearchViewLazy extends FrameLayout implements PdfSearchView {
    public PdfSearchViewLazy(Context context) {
        super(context);
    }

    public abstract PdfSearchView createSearchView();
}
