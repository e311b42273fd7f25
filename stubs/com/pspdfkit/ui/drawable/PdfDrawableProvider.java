// Stand-in for the PDF SDK's public drawable provider (com.pspdfkit.ui.drawable.PdfDrawableProvider): a page
// object provider of drawables.
package com.pspdfkit.ui.drawable;

import android.content.Context;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.ui.PageObjectProvider;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class PdfDrawableProvider extends PageObjectProvider {
    /** Marks a provider that serves every page. */
    public static final Set<Integer> NO_FILTERED_PAGES = Collections.unmodifiableSet(new java.util.HashSet<>());

    /** The drawables this provider draws on a page; a provider draws none unless it overrides this. */
    public List<? extends PdfDrawable> getDrawablesForPage(Context context, PdfDocument document, int pageIndex) {
        return Collections.emptyList();
    }
}
