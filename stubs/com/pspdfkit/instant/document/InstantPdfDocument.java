// Stand-in for the PDF SDK's Instant document (com.pspdfkit.instant.document.InstantPdfDocument): the listeners told
// about its authentication.
package com.pspdfkit.instant.document;

import com.pspdfkit.instant.listeners.InstantDocumentListener;

import app.annotation.layout.ListenerList;

public class InstantPdfDocument {
    public final ListenerList<InstantDocumentListener> listeners = new ListenerList<>(null);
}
