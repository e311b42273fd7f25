// Stand-in for the PDF SDK's public viewer interface (com.pspdfkit.ui.PdfUi), which PdfActivity and
// PdfUiFragment implement: the open documents and the page shown.
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

public interface PdfUi {
    @NonNull
    DocumentCoordinator getDocumentCoordinator();

    int getPageIndex();

    void setPageIndex(int pageIndex);
}
