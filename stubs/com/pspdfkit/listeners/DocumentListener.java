// Stand-in for the PDF SDK's public document listener (com.pspdfkit.listeners.DocumentListener): asked before a
// document is saved.
package com.pspdfkit.listeners;

import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;

public interface DocumentListener {
    /** Returning false keeps the document from being saved. */
    boolean onDocumentSave(PdfDocument document, DocumentSaveOptions saveOptions);
}
