package app.outline;

/**
 * Receives the clicks, moves and removals of the bookmark list (ui.docinfo.ListenerBinding hands them on).
 */
public interface BookmarkListener {
}
