package app.notes.text

/** Told when a card's text turns empty or stops being empty. */
fun interface NoteEditorCallbacks {
    fun onEmptyStateChanged(isEmpty: Boolean)
}
