/*
 * Extends BookmarkProvider with two hooks around saving bookmarks to disk.
 */
package app.bookmarks.save;

import com.pspdfkit.bookmarks.BookmarkProvider;

public interface BookmarkDiskSaver extends BookmarkProvider {
   void markBookmarksAsSavedToDisk();

   void prepareToSave();
}
