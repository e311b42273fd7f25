/*
 * Implements BookmarkListener while holding the BookmarkListView it was created for.
 */
package ui.docinfo;

import app.outline.BookmarkListener;

public final class ListenerBinding implements BookmarkListener {
    public final BookmarkListView target;

    public ListenerBinding(BookmarkListView view) {
        this.target = view;
    }
}
