package document;

import androidx.annotation.NonNull;

import com.pspdfkit.document.PageBinding;
import com.pspdfkit.document.metadata.DocumentPdfMetadata;

import com.pspdfkit.document.DocumentPermissions;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.PdfVersion;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import app.core.SdkSingletons;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Document-level state shared by every internal document: its identity and page count.
 * {@link PdfDocument2} adds the native document behind it.
 */
public abstract class InternalPdfDocument implements PdfDocument {
    @NonNull
    public final String uid;
    public final int pageCount;
    /** Where the document was read from; the first source's password opens its copies. */
    @NonNull
    public final List<DocumentSource> sources = new ArrayList<>();
    /** The version the document's file declares. */
    @NonNull
    public PdfVersion pdfVersion = PdfVersion.PDF_1_7;
    /** What the document's security handler allows; everything for an unencrypted document. */
    @NonNull
    public EnumSet<DocumentPermissions> permissions = EnumSet.allOf(DocumentPermissions.class);

    protected InternalPdfDocument(@NonNull String uid, int pageCount) {
        this.uid = uid;
        this.pageCount = pageCount;
    }

    /** The document's Info dictionary (title, author, dates...), one instance that records its edits. */
    @NonNull
    public abstract DocumentPdfMetadata getDocumentInfo();

    @NonNull
    public abstract PageBinding getPageBinding();

    /** True when the document can't be written back to its source. */
    public abstract boolean isReadOnly();

    @Override
    public boolean isWritableAndCanSave() {
        return !isReadOnly();
    }

    /** Saves the document to its source when it holds unsaved changes; true when it was saved. */
    public abstract boolean saveIfModified();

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

    @Override
    public void invalidateCache() {
        SdkSingletons.getPageCache().invalidateDocument(this).blockingAwait();
    }

    @NonNull
    @Override
    public PdfVersion getPdfVersion() {
        return pdfVersion;
    }

    @NonNull
    @Override
    public EnumSet<DocumentPermissions> getPermissions() {
        return permissions;
    }

    @NonNull
    @Override
    public List<DocumentSource> getDocumentSources() {
        return sources;
    }
}
