/*
 * Copies the document's current sources into the content-editing handler's fragment as its custom
 * PDF sources. The sources are read fresh on every update call.
 */
package app.annotation.editing

import com.pspdfkit.document.DocumentSource
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.specialMode.handler.ContentEditingSpecialModeHandler

class DocumentSourcesUpdater(
    private val lorlaTiaHandler: ContentEditingSpecialModeHandler,
    private val pdfDocument: PdfDocument,
) {
    suspend fun update() {
        val updatedSources: List<DocumentSource> = pdfDocument.documentSources
        lorlaTiaHandler.fragment.setCustomPdfSources(updatedSources)
    }
}
