package app.undo;

/**
 * Callback receiving an executor and the edit it just processed.
 */
public interface UndoExecutorListener {
    void execute(AbstractUndoExecutor executor, Edit edit);
}
