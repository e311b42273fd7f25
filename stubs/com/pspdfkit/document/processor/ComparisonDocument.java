// Stand-in for the PDF SDK's public comparison input (com.pspdfkit.document.processor.ComparisonDocument):
// a document, the page to compare and the colour its strokes are drawn in.
package com.pspdfkit.document.processor;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.pspdfkit.document.DocumentSource;

public class ComparisonDocument {
    @NonNull private final DocumentSource documentSource;
    private final int pageIndex;
    @ColorInt private final int lineColor;

    public ComparisonDocument(@NonNull DocumentSource documentSource, int pageIndex, @ColorInt int lineColor) {
        this.documentSource = documentSource;
        this.pageIndex = pageIndex;
        this.lineColor = lineColor;
    }

    @NonNull
    public DocumentSource getDocumentSource() { return documentSource; }

    public int getPageIndex() { return pageIndex; }

    @ColorInt
    public int getLineColor() { return lineColor; }
}
