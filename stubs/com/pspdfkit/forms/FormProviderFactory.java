// Stand-in for the PDF SDK's form provider factory (com.pspdfkit.forms.FormProviderFactory): the SDK's form
// engine is native and not rebuilt, so a document's form provider is a plain holder of the document.
package com.pspdfkit.forms;

import app.forms.FormHost;
import document.PdfDocument2;

public final class FormProviderFactory {
    private FormProviderFactory() {
    }

    /** The form provider of the document. */
    public static FormHost createFromInternalDocument(PdfDocument2 document) {
        return new DocumentForms(document);
    }

    /** The forms of one document. */
    public static final class DocumentForms implements FormHost {
        public final PdfDocument2 document;

        DocumentForms(PdfDocument2 document) {
            this.document = document;
        }
    }
}
