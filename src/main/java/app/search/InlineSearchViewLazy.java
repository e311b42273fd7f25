/*
 * Creates the inline search view on demand. createSearchView builds it with the anchor view's
 * context, sizes it to fill its parent in both directions, and gives it a fixed view id.
 */
package app.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pspdfkit.R;
import com.pspdfkit.ui.search.PdfSearchView;
import com.pspdfkit.ui.search.PdfSearchViewInline;
import com.pspdfkit.ui.search.PdfSearchViewLazy;

public final class InlineSearchViewLazy extends PdfSearchViewLazy {
    public final View anchorView;

    public InlineSearchViewLazy(Context context, View view) {
        super(context);
        this.anchorView = view;
    }

    @Override
    public final PdfSearchView createSearchView() {
        PdfSearchViewInline pdfSearchViewInline = new PdfSearchViewInline(this.anchorView.getContext());
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
        pdfSearchViewInline.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        pdfSearchViewInline.setId(R.id.pspdf__search_view_inline);
        return pdfSearchViewInline;
    }
}
