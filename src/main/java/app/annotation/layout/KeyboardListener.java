package app.annotation.layout;

/**
 * Listens for keyboard being shown or hidden.
 */
public interface KeyboardListener {

    /**
     * Called when the keyboard visibility has changed.
     *
     * @param isVisible true if the keyboard is now visible
     */
    void onVisibilityChanged(boolean isVisible);
}
