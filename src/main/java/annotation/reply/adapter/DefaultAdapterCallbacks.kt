package annotation.reply.adapter

import annotation.reply.AdapterCallbacks
import app.noteeditor.NoteEditorPresenter

/** Hands the text typed into a card to the editor's presenter. */
open class DefaultAdapterCallbacks(@JvmField val listener: NoteEditorPresenter) : AdapterCallbacks
