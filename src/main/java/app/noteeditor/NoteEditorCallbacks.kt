package app.noteeditor

import annotation.reply.MenuOption
import annotation.reply.NoteEditorHost
import annotation.reply.NoteEditorSession
import annotation.reply.adapter.DefaultAdapterCallbacks
import annotation.reply.model.NoteItem

/** The callbacks of the note editor's cards: they reach the editor view and its presenter. */
class NoteEditorCallbacks(
    val presenter: NoteEditorPresenter,
    val noteEditorView: NoteEditorController?,
) : DefaultAdapterCallbacks(presenter), NoteEditorSession {
    /** The view the session is shown in. */
    @JvmField
    val host: NoteEditorHost? = noteEditorView

    fun onNewReplyFocused(): Boolean = presenter.onNewReplyFocused()

    fun onMenuOptionSelected(note: NoteItem, option: MenuOption) = presenter.onMenuOptionSelected(note, option)
}
