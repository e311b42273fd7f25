package app.documents;

import com.pspdfkit.document.PdfDocumentLoader;

import document.PdfDocument2;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;

public final class DocumentOpener implements Function {
    public final RedactionProcessorFragment fragment;
    public final PdfDocument2 source;

    public DocumentOpener(RedactionProcessorFragment fragment, PdfDocument2 pdfDocument2) {
        this.fragment = fragment;
        this.source = pdfDocument2;
    }

    /**
     * The Boolean only triggers the call and its value is ignored; a null input fails on unboxing.
     */
    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        ((Boolean) obj).booleanValue();
        // Opens every source of the document as one asynchronous load. requireContext() throws if
        // the fragment is not attached when this runs.
        return PdfDocumentLoader.openDocumentsAsync(this.fragment.requireContext(), Collections.unmodifiableList(this.source.sources));
    }
}
