/*
 * Routes undo and redo of content edits to the content-editing handler. Each call casts the stored
 * editor back to that handler type and the edit to ContentEdit, then passes it to a for undo or b
 * for redo.
 */
package app.model2

import app.lorlatia.SpecialModeEditor
import app.undo.Edit
import app.undo.UndoExecutorListener
import com.pspdfkit.internal.specialMode.handler.ContentEditingSpecialModeHandler

/** Receives Undo and Redo commands and applies them to the content editor */
class ContentEditApplier(
        contentEditor: ContentEditingSpecialModeHandler,
        listener: UndoExecutorListener
) : ContentEditHandlerBase(listener) {
    private val contentEditor: SpecialModeEditor = contentEditor

    override fun undo(edit: Edit) {
        (contentEditor as ContentEditingSpecialModeHandler).a(edit as ContentEdit)
    }

    override fun redo(edit: Edit) {
        (contentEditor as ContentEditingSpecialModeHandler).b(edit as ContentEdit)
    }
}
