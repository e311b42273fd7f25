// Stand-in for the PDF SDK's public document interface (com.pspdfkit.document.PdfDocument); the
// tree's own document.PdfDocument2 implements it.
package com.pspdfkit.document;

import com.pspdfkit.utils.Size;

public interface PdfDocument {
    String getUid();

    int getPageCount();

    Size getPageSize(int pageIndex);
}
