// Stand-in for the PDF SDK's public bookmark provider (com.pspdfkit.bookmarks.BookmarkProvider); the
// tree's app.bookmarks.save.BookmarkDiskSaver extends it. No member of it is called in the tree yet.
package com.pspdfkit.bookmarks;

public interface BookmarkProvider {
}
