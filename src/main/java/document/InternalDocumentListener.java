/*
 * Callbacks for changes to a document: its page rotation offsets and page binding, and the outcome
 * of a save, which reports either success or the throwable that made it fail.
 */
package document;

import androidx.annotation.NonNull;

public interface InternalDocumentListener {
    void onPageRotationOffsetChanged();

    void onPageBindingChanged();

    void onInternalDocumentSaved(@NonNull PdfDocument2 internalDocument);

    void onInternalDocumentSaveFailed(@NonNull PdfDocument2 internalDocument, @NonNull Throwable throwable);
}
