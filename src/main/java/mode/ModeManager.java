package mode;

/**
 * Leaves the special mode (annotation creation or editing) that is active.
 */
public interface ModeManager {
    void exitCurrentlyActiveMode();
}
