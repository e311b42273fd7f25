package app.outline;

/**
 * Told when the outline has been loaded into the list.
 */
public interface OnOutlineLoadedListener {
    void onOutlineLoaded();
}
