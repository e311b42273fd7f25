package ui.docinfo;

import com.pspdfkit.bookmarks.Bookmark;
import com.pspdfkit.ui.outline.BookmarkViewAdapter;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * State of the bookmark list that its rows report to: the host's callbacks, the popup holding the list
 * and, in selection mode, the selected bookmarks.
 */
public class BookmarkListView {
    public BookmarkViewAdapter bookmarkViewAdapter;
    public Hideable popup;
    public boolean selectionMode;
    public boolean canSelect = true;
    public final Set<Bookmark> selectedBookmarks = new LinkedHashSet<>();

    /** Selects the bookmark at position, or unselects it when it is selected. */
    public void toggleSelection(Bookmark bookmark, int position) {
        if (!selectedBookmarks.remove(bookmark)) {
            selectedBookmarks.add(bookmark);
        }
    }
}
