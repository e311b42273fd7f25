// Stand-in for the PDF SDK's public document descriptor (com.pspdfkit.ui.DocumentDescriptor): a document
// the viewer shows, given by its source or as an already opened document.
package com.pspdfkit.ui;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;

public final class DocumentDescriptor {
    @NonNull private final DocumentSource source;
    @Nullable private final PdfDocument document;

    private DocumentDescriptor(@NonNull DocumentSource source, @Nullable PdfDocument document) {
        this.source = source;
        this.document = document;
    }

    @NonNull
    public static DocumentDescriptor fromUri(@NonNull Uri uri, @Nullable String password) {
        return new DocumentDescriptor(new DocumentSource(uri, password), null);
    }

    @NonNull
    public static DocumentDescriptor fromDocument(@NonNull PdfDocument document) {
        return new DocumentDescriptor(document.getDocumentSource(), document);
    }

    @NonNull
    public DocumentSource getDocumentSource() {
        return source;
    }

    /** The opened document, or null while only its source is known. */
    @Nullable
    public PdfDocument getDocument() {
        return document;
    }
}
