package app.undo;

/**
 * Executor contract; canHandle defaults to false, blocking supertype matches in lookup.
 */
public interface UndoExecutor
{
    default boolean canHandle(final Class<? extends Edit> editClass) {
        return false;
    }

    boolean canUndo(Edit edit);
    boolean canRedo(Edit edit);
}
