// Stand-in for the PDF SDK's public viewer fragment (com.pspdfkit.ui.PdfUiFragment): a host for the tree's
// parts that keeps its open documents and the page shown; nothing is rendered.
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

public class PdfUiFragment extends androidx.fragment.app.Fragment implements PdfUi {
    private final DocumentCoordinator documentCoordinator = new DocumentCoordinator();
    private int pageIndex;

    @NonNull
    @Override
    public DocumentCoordinator getDocumentCoordinator() {
        return documentCoordinator;
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
