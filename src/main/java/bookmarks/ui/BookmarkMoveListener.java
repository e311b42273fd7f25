package bookmarks.ui;

/**
 * The bookmark list adapter whose rows BookmarkSwipeCallback moves and removes.
 */
public interface BookmarkMoveListener {
}
