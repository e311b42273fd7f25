/*
 * Handles CompositeEdit by passing each inner edit to the executor the registry finds for it.
 * canUndo asks about the first edit and canRedo about the last. undo runs the edits forward and
 * redo runs them backward, and each executor's listener is notified after its step. An empty list
 * yields false from both checks and makes undo and redo no-ops.
 */
package app.undo;

/** This is a special case executor that delegates to other executors to handle its edits. */
public final class CompositeUndoExecutor extends AbstractUndoExecutor {
  public final UndoExecutorRegistry registry;

  /**
   * The default super constructor keys this executor on CompositeEdit with no listener.
   */
  public CompositeUndoExecutor(final UndoExecutorRegistry registry) {
    this.registry = registry;
  }

  @Override
  public boolean canUndo(final Edit edit) {
    final CompositeEdit compositeEdit = (CompositeEdit) edit;
    boolean result = false;
    if (!compositeEdit.edits.isEmpty()) {
      final Edit firstEdit = compositeEdit.edits.get(0);
      final UndoExecutor executor = registry.findExecutor(firstEdit);
      result = executor.canUndo(firstEdit);
    }
    return result;
  }

  @Override
  public boolean canRedo(final Edit edit) {
    final CompositeEdit compositeEdit = (CompositeEdit) edit;
    boolean result = false;
    if (!compositeEdit.edits.isEmpty()) {
      final Edit lastEdit = compositeEdit.edits.get(compositeEdit.edits.size() - 1);
      final UndoExecutor executor = registry.findExecutor(lastEdit);
      result = executor.canRedo(lastEdit);
    }
    return result;
  }

  @Override
  public void undo(final Edit edit) {
    for (final Edit e : ((CompositeEdit) edit).edits) {
      // The cast holds because register accepts only AbstractUndoExecutor; an unregistered edit
      // class makes findExecutor throw.
      AbstractUndoExecutor ex = (AbstractUndoExecutor) registry.findExecutor(e);
      ex.undo(e);
      ex.notifyListener(e);
    }
  }

  @Override
  public void redo(final Edit edit) {
    final CompositeEdit compositeEdit = (CompositeEdit) edit;
    // For edits [a, b, c], undo runs a, b, c and redo runs c, b, a.
    for (int i = compositeEdit.edits.size() - 1; i >= 0; i--) {
      final Edit e = compositeEdit.edits.get(i);
      AbstractUndoExecutor ex = (AbstractUndoExecutor) registry.findExecutor(e);
      ex.redo(e);
      ex.notifyListener(e);
    }
  }
}
