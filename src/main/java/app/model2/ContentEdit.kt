package app.model2

import app.model.FormElementFactory
import java.util.UUID

/**
 * An edit of a text block, holding the data of its undo target and its redo target.
 */
class ContentEdit(
        index: Int,
        textBlockId: UUID,
        val undoData: PageInfo,
        val redoData: PageInfo,
        val externalControlState: FormElementFactory
) : TextBlockEdit(index, textBlockId) {
    /**
     * @param isUndoPosition Whether to return the undo target or redo target.
     * @return The top of the target's origin, or null if the target has no origin.
     */
    fun getCaretPosition(isUndoPosition: Boolean): Int? {
        // Undo restores undoData and redo restores redoData; the flag only picks which one is
        // read.
        val pageInfo = if (isUndoPosition) undoData else redoData

        return pageInfo.pageOrigin?.top
    }

    /**
     * @param isUndoPosition Whether to return the undo target or redo target.
     * @return The left of the target's origin, else the index of its rectangle, or null if neither is available.
     */
    fun getSelectionPosition(isUndoPosition: Boolean): Int? {
        val pageInfo = if (isUndoPosition) undoData else redoData
        // The origin wins when both are present; the rectangle's index is used only when there is
        // no origin.
        return if (pageInfo.pageOrigin != null) {
            pageInfo.pageOrigin.left
        } else if (pageInfo.pageRect != null) {
            pageInfo.pageRect.index
        } else {
            return null
        }
    }

    /**
     * @param isUndoPosition Whether to return the undo target or redo target.
     * @return The page index of the undo or redo target.
     */
    fun getStateIndex(isUndoPosition: Boolean): Int {
        return if (isUndoPosition) undoData.pageIndex else redoData.pageIndex
    }
}
