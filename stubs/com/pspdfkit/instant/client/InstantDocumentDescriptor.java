// Stand-in for the PDF SDK's Instant document descriptor (com.pspdfkit.instant.client.InstantDocumentDescriptor):
// a document on an Instant server, known to the native client by its server document layer.
package com.pspdfkit.instant.client;

import androidx.annotation.NonNull;

import com.pspdfkit.instant.internal.jni.NativeServerDocumentLayer;

public final class InstantDocumentDescriptor {
    @NonNull private final NativeServerDocumentLayer layer;

    public InstantDocumentDescriptor(@NonNull NativeServerDocumentLayer layer) {
        this.layer = layer;
    }

    @NonNull
    public NativeServerDocumentLayer getInternal() {
        return layer;
    }
}
