// Stand-in for the PDF SDK's bookmark provider factory (com.pspdfkit.bookmarks.BookmarkProviderFactory): a
// document's bookmarks are kept in memory; the provider remembers whether they changed since the last save.
package com.pspdfkit.bookmarks;

import app.bookmarks.save.BookmarkDiskSaver;
import document.PdfDocument2;

public final class BookmarkProviderFactory {
    private BookmarkProviderFactory() {
    }

    public static BookmarkDiskSaver fromInternalDocument(PdfDocument2 document) {
        return new DocumentBookmarks(document);
    }

    /** The bookmarks of one document. */
    public static final class DocumentBookmarks implements BookmarkDiskSaver {
        public final PdfDocument2 document;
        private boolean savePending;

        DocumentBookmarks(PdfDocument2 document) {
            this.document = document;
        }

        @Override
        public void prepareToSave() { savePending = true; }

        @Override
        public void markBookmarksAsSavedToDisk() { savePending = false; }
    }
}
