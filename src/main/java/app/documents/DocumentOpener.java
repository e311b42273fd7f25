/*
 * Acts as an RxJava Function that turns each Boolean it receives into a Single that opens all of
 * the source document's data sources as one PdfDocument, through PdfDocumentLoader with the
 * fragment's context.
 */
package app.documents;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.PdfDocumentLoader;

import document.InternalPdfDocument;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;

public final class DocumentOpener implements Function<Boolean, Single<PdfDocument>> {
    public final RedactionFragment fragment;
    public final InternalPdfDocument source;

    public DocumentOpener(RedactionFragment fragment, InternalPdfDocument pdfDocument2) {
        this.fragment = fragment;
        this.source = pdfDocument2;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Single<PdfDocument> apply(Boolean obj) {
        obj.booleanValue();
        // The sources list is passed as a read-only view, so the loader cannot change the source's
        // list through it.
        return PdfDocumentLoader.openDocumentsAsync(this.fragment.requireContext(), Collections.unmodifiableList(this.source.sources));
    }
}
