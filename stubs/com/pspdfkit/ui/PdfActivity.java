// Stand-in for the PDF SDK's public viewer activity (com.pspdfkit.ui.PdfActivity): a host for the tree's
// parts that keeps its open documents and the page shown; nothing is rendered.
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

public class PdfActivity extends androidx.appcompat.app.AppCompatActivity implements PdfUi {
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
