// Stand-in for the PDF SDK's public document interface (com.pspdfkit.document.PdfDocument); the
// tree's own document.PdfDocument2 implements it.
package com.pspdfkit.document;

import com.pspdfkit.utils.Size;

import com.pspdfkit.document.processor.PdfProcessor;
import com.pspdfkit.document.processor.PdfProcessorTask;

import java.io.File;
import java.util.EnumSet;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

public interface PdfDocument {
    String getUid();

    int getPageCount();

    /** The annotations of the document's pages. */
    com.pspdfkit.annotations.AnnotationProvider getAnnotationProvider();

    Size getPageSize(int pageIndex);

    /** The page's label, or a plain page number when it has none and {@code substituteWithPlainLabel}. */
    String getPageLabel(int pageIndex, boolean substituteWithPlainLabel);

    /** The sources the document was read from, in order. */
    List<DocumentSource> getDocumentSources();

    default DocumentSource getDocumentSource() {
        return getDocumentSources().get(0);
    }

    PdfVersion getPdfVersion();

    /** Whether the document has an outline (bookmarks of its sections). */
    boolean hasOutline();

    /** Whether changes can be saved back to the document's source. */
    boolean isWritableAndCanSave();

    /** Drops the document's rendered pages, so they are drawn anew from the file. */
    void invalidateCache();

    EnumSet<DocumentPermissions> getPermissions();

    default boolean hasPermission(DocumentPermissions permission) {
        return getPermissions().contains(permission);
    }

    /** Options for saving to the first source, which keep its password, permissions and version. */
    default DocumentSaveOptions getSaveOptions(boolean incremental) {
        return new DocumentSaveOptions(getDocumentSource().getPassword(), getPermissions(), incremental, getPdfVersion());
    }

    /**
     * Saves the document as it now is with the options over its first source (a file), applying
     * redactions if asked; emits whether the saved file replaced the source. The opened document
     * keeps its pages as they were; reopen the source to see applied redactions.
     */
    default Single<Boolean> prepare(DocumentSaveOptions options) {
        return Single.fromCallable(() -> {
            PdfProcessorTask task = PdfProcessorTask.fromDocument(this);
            if (options.isApplyRedactions()) task.applyRedactions();
            File source = new File(getDocumentSource().getFileUri().getPath());
            File saved = File.createTempFile("save", ".pdf", source.getParentFile());
            PdfProcessor.processDocument(task, saved);
            return saved.renameTo(source);
        });
    }
}
