package app.outline;

/**
 * Told whether the outline list shows no rows (e.g. no search result).
 */
public interface OnEmptyStateListener {
    void onEmptyStateChanged(boolean isEmpty);
}
