/*
 * Builds the helpers for a PdfDocument2. The bookmark, search and form providers come from static
 * methods. The annotation manager and the two metadata objects come from instance methods that a
 * subclass can override. The search provider, annotation manager and metadata objects are built
 * new on each call around the given document. The bookmark and form providers come from their
 * library factories.
 */
package document;

import androidx.annotation.NonNull;

import com.pspdfkit.bookmarks.BookmarkProviderFactory;
import com.pspdfkit.forms.FormProviderFactory;

import adapter.annotation.DocumentPdfMetadataImpl;
import adapter.annotation.DocumentXmpMetadataImpl;
import adapter.document.AnnotationManager2;
import adapter.document.DocumentAnnotationManager;

import app.bookmarks.save.BookmarkDiskSaver;
import app.forms.FormHost;
import app.search.SearchProvider;

public class InternalDocumentFactory {
    @NonNull
    public static BookmarkDiskSaver createBookmarkProvider(@NonNull PdfDocument2 pdfDocument2) {
        return BookmarkProviderFactory.fromInternalDocument(pdfDocument2);
    }

    @NonNull
    public static SearchProvider createSearchProvider(@NonNull PdfDocument2 pdfDocument2) {
        return new SearchProvider(pdfDocument2);
    }

    @NonNull
    public static FormHost createFormProvider(@NonNull PdfDocument2 pdfDocument2) {
        return FormProviderFactory.createFromInternalDocument(pdfDocument2);
    }

    /**
     * An instance method, unlike the three above, so a subclass can override it.
     */
    @NonNull
    public AnnotationManager2 createPageProvider(@NonNull PdfDocument2 pdfDocument2) {
        return new DocumentAnnotationManager(pdfDocument2);
    }

    @NonNull
    public DocumentPdfMetadataImpl createTextExtractor(@NonNull PdfDocument2 pdfDocument2) {
        // Both metadata constructors receive the document together with the flag true.
        return new DocumentPdfMetadataImpl(pdfDocument2, true);
    }

    @NonNull
    public DocumentXmpMetadataImpl createTextBlockReader(@NonNull PdfDocument2 pdfDocument2) {
        return new DocumentXmpMetadataImpl(pdfDocument2, true);
    }
}
