/*
 * Holds one executor per edit class and finds the executor for a given edit.
 */
package app.undo;

import java.util.HashMap;
import java.util.Map;

/** Maps {@link Edit}s to {@link UndoExecutor}s. */
public final class UndoExecutorRegistry
{
  public final HashMap<Class<? extends Edit>, UndoExecutor> executors = new HashMap<>();

  public final void register(final AbstractUndoExecutor undoExecutor) {
    // A second executor for the same class replaces the first.
    executors.put(undoExecutor.editClass, undoExecutor);
  }

  /**
   * Tries the exact class first. It then takes the first entry whose key is a supertype and whose
   * executor's canHandle accepts the class; HashMap order decides among several matches. If none
   * matches, it throws IllegalArgumentException.
   */
  public final UndoExecutor findExecutor(final Edit edit) {
    final Class<? extends Edit> editClass = edit.getClass();
    UndoExecutor undoExecutor = executors.get(editClass);
    if (undoExecutor == null) {
      for (Map.Entry<Class<? extends Edit>, UndoExecutor> entry : executors.entrySet()) {
        undoExecutor = entry.getValue();
        final Class<? extends Edit> key = entry.getKey();
        if (key.isAssignableFrom(editClass) && undoExecutor.canHandle(editClass)) {
          return undoExecutor;
        }
      }
      throw new IllegalArgumentException(
          "Unregistered Edit class " + editClass.getName() + " requests UndoExecutor.");
    }
    return undoExecutor;
  }
}
