package app.noteeditor

import annotation.reply.MenuOption
import annotation.reply.model.NoteItem

/**
 * What the note editor's cards ask of the editor that hosts them (the viewer's note editor hands
 * it in): text changes, saving or dropping the reply being written, the card menu's options.
 */
interface NoteEditorPresenter {
    fun updateText(note: NoteItem, text: String)

    fun saveReply()

    fun cancelReply()

    /** The new-reply card got focus; true when the editor moved the focus elsewhere. */
    fun onNewReplyFocused(): Boolean

    fun onMenuOptionSelected(note: NoteItem, option: MenuOption)

    /** Undo (1), redo (2) or delete (3) from the editor's toolbar. */
    fun onToolbarItemClicked(item: Int)
}
