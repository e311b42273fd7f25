package app.undo;

/**
 * One undoable change. The registry finds the executor for an edit by the edit's class.
 */
public interface Edit {
}
