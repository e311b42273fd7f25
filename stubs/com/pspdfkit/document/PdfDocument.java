// Stand-in for the PDF SDK's public document interface (com.pspdfkit.document.PdfDocument); the
// tree's own document.PdfDocument2 implements it.
package com.pspdfkit.document;

import com.pspdfkit.utils.Size;

import java.util.List;

public interface PdfDocument {
    String getUid();

    int getPageCount();

    Size getPageSize(int pageIndex);

    /** The sources the document was read from, in order. */
    List<DocumentSource> getDocumentSources();

    default DocumentSource getDocumentSource() {
        return getDocumentSources().get(0);
    }
}
