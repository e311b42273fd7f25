/*
 * Hands each loaded document to the fragment's awaitDocumentReady.
 */
package app.documents

import com.pspdfkit.document.PdfDocument
import document.InternalPdfDocument
import io.reactivex.rxjava3.functions.Consumer

class RedactionLoadConsumer(
    private val redactionProcessorFragment: RedactionFragment,
) : Consumer<PdfDocument> {

    override fun accept(document: PdfDocument) {
        // The cast throws ClassCastException unless the emitted document is an
        // InternalPdfDocument.
        redactionProcessorFragment.awaitDocumentReady(document as InternalPdfDocument)
    }
}
