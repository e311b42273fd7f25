/*
 * When the flag is true and the fragment still has a UI, swaps the given document into that UI;
 * then it always finishes the fragment with true.
 */
package app.documents

import com.pspdfkit.ui.DocumentDescriptor
import document.InternalPdfDocument
import io.reactivex.rxjava3.functions.Consumer

class ReloadDocumentConsumer(
    private val redactionProcessorFragment: RedactionFragment,
    private val document: InternalPdfDocument,
) : Consumer<Boolean> {

    override fun accept(isReady: Boolean) {
        val pdfUi = redactionProcessorFragment.pdfUi
        if (isReady && pdfUi != null) {
            // Kept so the reader stays on the same page after the document swap.
            val currentPageIndex = pdfUi.pageIndex
            val documentDescriptor = DocumentDescriptor.fromDocument(document)
            pdfUi.documentCoordinator.setDocument(documentDescriptor)
            pdfUi.pageIndex = currentPageIndex
        }
        redactionProcessorFragment.finish(true)
    }
}
