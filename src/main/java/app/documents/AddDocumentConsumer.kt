/*
 * Receives a visibility flag from a waiting subscription. When the UI is visible and still
 * attached, it opens the document at the URI with the source document's password as the visible
 * tab, then always finishes the fragment.
 */
package app.documents

import android.net.Uri
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.ui.DocumentDescriptor
import io.reactivex.rxjava3.functions.Consumer

/**
 * Opens the redacted document in the visible UI, then finishes the fragment.
 */
class AddDocumentConsumer(
    val fragment: RedactionFragment,
    val uri: Uri,
    val document: PdfDocument,
) : Consumer<Boolean> {
    override fun accept(isVisible: Boolean) {
        val ui = fragment.pdfUi
        if (isVisible && ui != null) {
            val newDocument = DocumentDescriptor.fromUri(uri, document.documentSource.password)
            ui.documentCoordinator.addDocument(newDocument)
            ui.documentCoordinator.setVisibleDocument(newDocument)
        }

        fragment.finish(true)
    }
}
