/*
 * Registers ContentEdit as the handled edit type and reports every edit as undoable and redoable,
 * a rule subclasses cannot override.
 */
package app.model2

import app.undo.AbstractUndoExecutor
import app.undo.Edit
import app.undo.UndoExecutorListener

abstract class ContentEditHandlerBase(listener: UndoExecutorListener): AbstractUndoExecutor(ContentEdit::class.java, listener) {
    final override fun canUndo(edit: Edit) = true
    final override fun canRedo(edit: Edit) = true
}
