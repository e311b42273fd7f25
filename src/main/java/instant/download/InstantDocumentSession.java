package instant.download;

import androidx.annotation.NonNull;

import com.pspdfkit.instant.document.InstantPdfDocument;

import java.util.function.Supplier;

/**
 * A session's open Instant document, handed out when asked; its listeners are told about the session's
 * authentication.
 */
public final class InstantDocumentSession {
    @NonNull public final Supplier<InstantPdfDocument> documentProvider;

    public InstantDocumentSession(@NonNull Supplier<InstantPdfDocument> documentProvider) {
        this.documentProvider = documentProvider;
    }
}
