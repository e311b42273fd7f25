// Stand-in for the PDF SDK's document coordinator (what PdfUi.getDocumentCoordinator() hands out): the
// documents a viewer has open, in tab order, and the one it shows.
package com.pspdfkit.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class DocumentCoordinator {
    private final List<DocumentDescriptor> documents = new ArrayList<>();
    @Nullable private DocumentDescriptor visibleDocument;

    @NonNull
    public List<DocumentDescriptor> getDocuments() {
        return new ArrayList<>(documents);
    }

    @Nullable
    public DocumentDescriptor getVisibleDocument() {
        return visibleDocument;
    }

    public boolean addDocument(@NonNull DocumentDescriptor document) {
        if (documents.contains(document)) return false;
        return documents.add(document);
    }

    /** Shows a document that was added; others are refused. */
    public boolean setVisibleDocument(@NonNull DocumentDescriptor document) {
        if (!documents.contains(document)) return false;
        visibleDocument = document;
        return true;
    }

    /** Replaces the shown document, or opens this one when none is shown. */
    public void setDocument(@NonNull DocumentDescriptor document) {
        int index = visibleDocument == null ? -1 : documents.indexOf(visibleDocument);
        if (index < 0) {
            documents.add(document);
        } else {
            documents.set(index, document);
        }
        visibleDocument = document;
    }
}
