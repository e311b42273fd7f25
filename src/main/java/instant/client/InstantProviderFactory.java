/*
 * Supplies per-document helper objects for a document opened through Instant. createPageProvider
 * builds an adapter from the descriptor's internal handle and the stored asset store.
 * createTextExtractor and createTextBlockReader return PDF and XMP metadata objects, each created
 * with false as its second argument.
 */
package instant.client;

import androidx.annotation.NonNull;

import com.pspdfkit.instant.client.InstantDocumentDescriptor;

import app.instant.AssetStore;

import adapter.document.PdfAnnotationWriter;

import document.InternalDocumentFactory;

import document.PdfDocument2;

import adapter.annotation.DocumentPdfMetadataImpl;

import adapter.annotation.DocumentXmpMetadataImpl;

import instant.adapter.DocumentAdapterImpl;

/**
 * An {@link InternalDocumentFactory} implementation for Instant documents.
 */
public final class InstantProviderFactory extends InternalDocumentFactory {

    @NonNull
    public final InstantDocumentDescriptor descriptor;
    @NonNull
    public final AssetStore assetStore;

    public InstantProviderFactory(@NonNull final InstantDocumentDescriptor descriptor, @NonNull final AssetStore assetStore) {
        this.descriptor = descriptor;
        this.assetStore = assetStore;
    }

    @NonNull
    @Override
    public PdfAnnotationWriter createPageProvider(@NonNull final PdfDocument2 document) {
        // Each call creates a new adapter, and all adapters from one factory share the same asset
        // store instance.
        return new DocumentAdapterImpl(document, descriptor.getInternal(), assetStore);
    }

    @NonNull
    @Override
    public DocumentPdfMetadataImpl createTextExtractor(@NonNull final PdfDocument2 document) {
        return new DocumentPdfMetadataImpl(document, false);
    }

    @NonNull
    @Override
    public DocumentXmpMetadataImpl createTextBlockReader(@NonNull final PdfDocument2 document) {
        return new DocumentXmpMetadataImpl(document, false);
    }
}
