package app.annotation.actions

import app.undo.Edit

/**
 * An annotation moved in its page's drawing order, from oldZIndex to newZIndex; the annotation is
 * named by its page and object number, so that the move can be undone.
 */
data class AnnotationZIndexEdit(val pageIndex: Int, val objectNumber: Int, val oldZIndex: Int, val newZIndex: Int) : Edit
