// Stand-in for the PDF SDK's document-shown listener of its document view
// (com.pspdfkit.internal.views.document.g_2; the single-letter name is the SDK's own).
package com.pspdfkit.internal.views.document;

public interface g_2 {
    /** The document view shows its document for the first time. */
    void a();
}
