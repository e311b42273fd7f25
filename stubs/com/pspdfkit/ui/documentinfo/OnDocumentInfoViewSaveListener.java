// Stand-in for the PDF SDK's public document info save listener
// (com.pspdfkit.ui.documentinfo.OnDocumentInfoViewSaveListener): told when the info view saved the document.
package com.pspdfkit.ui.documentinfo;

import com.pspdfkit.document.PdfDocument;

public interface OnDocumentInfoViewSaveListener {
    void onDocumentInfoChangesSaved(PdfDocument document);
}
