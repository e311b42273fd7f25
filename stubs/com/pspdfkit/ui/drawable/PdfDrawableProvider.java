// Stand-in for the PDF SDK's public drawable provider (com.pspdfkit.ui.drawable.PdfDrawableProvider): a page
// object provider of drawables.
package com.pspdfkit.ui.drawable;

import com.pspdfkit.ui.PageObjectProvider;

import java.util.Collections;
import java.util.Set;

public abstract class PdfDrawableProvider extends PageObjectProvider {
    /** Marks a provider that serves every page. */
    public static final Set<Integer> NO_FILTERED_PAGES = Collections.unmodifiableSet(new java.util.HashSet<>());
}
