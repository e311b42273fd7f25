package app.model

/**
 * The state of the editor's outside controls (the styling bar) when a content edit was made. The
 * edit keeps it beside its undo and redo data; nothing in the tree reads members of it.
 */
class FormElementFactory
