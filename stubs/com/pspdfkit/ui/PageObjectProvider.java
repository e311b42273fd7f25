// Stand-in for the PDF SDK's public page object provider (com.pspdfkit.ui.PageObjectProvider): hands objects to
// draw over pages, all pages unless it names the pages it is filtered to.
package com.pspdfkit.ui;

import com.pspdfkit.ui.drawable.PdfDrawableProvider;

import java.util.Set;

public abstract class PageObjectProvider {
    /** The pages this provider serves, or PdfDrawableProvider.NO_FILTERED_PAGES for all. */
    public Set<Integer> getFilteredPages() {
        return PdfDrawableProvider.NO_FILTERED_PAGES;
    }
}
