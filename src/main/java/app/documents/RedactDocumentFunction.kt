/*
 * Turns a document into a Single that emits the same document only after its entries in the page
 * cache have been invalidated.
 */
package app.documents

import app.core.SdkSingletons
import com.pspdfkit.document.PdfDocument
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

object RedactDocumentFunction : Function<PdfDocument, SingleSource<PdfDocument>> {

    override fun apply(document: PdfDocument): SingleSource<PdfDocument> {
        // The !! throws if getPageCache() returns null.
        return SdkSingletons.getPageCache()!!.invalidateDocument(document).andThen(Single.just(document))
    }
}
