package document;

import androidx.annotation.NonNull;

import com.pspdfkit.document.PdfDocument;

import io.reactivex.rxjava3.core.Scheduler;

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

    /** A scheduler for work on this document, at the given priority. */
    @NonNull
    public abstract Scheduler getScheduler(int priority);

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
