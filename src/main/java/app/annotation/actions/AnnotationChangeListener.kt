package app.annotation.actions

/**
 * The editing session that records the changes made to annotations while an editor (such as an
 * annotation editor dialog) is open.
 */
interface AnnotationChangeListener {
    /** An annotation was changed (added, removed or edited) by the action. */
    fun onAnnotationChanged(action: AnnotationActionRecord)

    /** An edit (such as a content edit of a text block) was made and can be undone; a listener of annotation actions alone ignores it. */
    fun onAnnotationUpdated(edit: app.undo.Edit) = Unit
}
