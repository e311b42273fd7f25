// Stand-in for the PDF SDK's search view type (com.pspdfkit.ui.search.PdfSearchView): what a lazy
// search view creates. Nothing here searches.
package com.pspdfkit.ui.search;

public interface PdfSearchView {
}
