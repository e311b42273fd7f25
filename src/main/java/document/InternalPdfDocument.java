package document;

import androidx.annotation.NonNull;

import com.pspdfkit.document.PdfDocument;

/**
 * Document-level state shared by every internal document: its identity and page count.
 * {@link PdfDocument2} adds the native document behind it.
 */
public abstract class InternalPdfDocument implements PdfDocument {
    @NonNull
    public final String uid;
    public final int pageCount;

    protected InternalPdfDocument(@NonNull String uid, int pageCount) {
        this.uid = uid;
        this.pageCount = pageCount;
    }

    @NonNull
    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }
}
