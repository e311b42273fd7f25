// Stand-in for the PDF SDK's public bookmark list callbacks (com.pspdfkit.ui.outline.BookmarkViewAdapter):
// what the host does when a bookmark row is clicked, moved or swiped away.
package com.pspdfkit.ui.outline;

import com.pspdfkit.bookmarks.Bookmark;

public interface BookmarkViewAdapter {
    void onBookmarkClicked(Bookmark bookmark);

    void onBookmarkPositionSet(Bookmark bookmark, int position);

    /** True when the bookmark was removed, so its row leaves the list. */
    boolean onBookmarkRemove(Bookmark bookmark);
}
