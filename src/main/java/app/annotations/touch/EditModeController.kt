package app.annotations.touch

import android.graphics.Matrix
import android.graphics.RectF
import android.util.TypedValue
import android.view.MotionEvent
import annotationviews.EditModeHandle
import annotationviews.EditTarget
import kotlin.math.hypot

/**
 * Moves and resizes the selected annotations of a page editor: finds what a touch grabs (a corner
 * handle or the selection itself) and applies drags to the annotations' bounds.
 */
class EditModeController(private val state: RedactionProcessorFragment) {
    val documentView: PageView2 get() = state.pageView
    var editModeHandle = EditModeHandle()
    var isMagnifying = false
    var isLayoutVisible = true
    val isEditingLocked: Boolean get() = state.selectedAnnotations.any { it.isLocked }
    val hasDragTarget: Boolean get() = state.editTarget != null
    private val matrix = Matrix()
    private val handleSlop = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 16f, documentView.resources.displayMetrics
    )

    fun isDraggingEnabled(): Boolean = !isEditingLocked

    /** The selected annotations' bounds in the page view, or null when nothing is selected. */
    fun selectionBounds(): RectF? {
        if (state.selectedAnnotations.isEmpty()) return null
        documentView.getTransformation(matrix)
        val union = RectF()
        val mapped = RectF()
        for (annotation in state.selectedAnnotations) {
            matrix.mapRect(mapped, annotation.boundingBox)
            if (union.isEmpty) union.set(mapped) else union.union(mapped)
        }
        return union
    }

    /** The corner handle (0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right) or the selection under the touch. */
    fun findEditTarget(event: MotionEvent): EditTarget? {
        if (isEditingLocked) return null
        val bounds = selectionBounds() ?: return null
        val corners = arrayOf(
            floatArrayOf(bounds.left, bounds.top), floatArrayOf(bounds.right, bounds.top),
            floatArrayOf(bounds.left, bounds.bottom), floatArrayOf(bounds.right, bounds.bottom)
        )
        for (i in corners.indices) {
            if (hypot(event.x - corners[i][0], event.y - corners[i][1]) <= handleSlop) {
                return EditTarget(bounds, EditModeHandle(resizeHandle = i))
            }
        }
        return if (bounds.contains(event.x, event.y)) EditTarget(bounds) else null
    }

    /**
     * Moves the selection by (dx, dy) PDF points (y up), or only the grabbed corner when a resize
     * handle is held.
     */
    fun applyDrag(dx: Float, dy: Float, event: MotionEvent?, target: EditTarget) {
        if (dx == 0f && dy == 0f) return
        for (annotation in state.selectedAnnotations) {
            // PDF boxes have top above bottom: top is the larger y.
            val box = annotation.boundingBox
            when (target.handle.resizeHandle) {
                null -> box.offset(dx, dy)
                0 -> { box.left += dx; box.top += dy }
                1 -> { box.right += dx; box.top += dy }
                2 -> { box.left += dx; box.bottom += dy }
                else -> { box.right += dx; box.bottom += dy }
            }
            annotation.boundingBox = box
        }
        refreshLayout()
    }

    /** Lays the selection frame over the selected annotations; returns whether it moved. */
    fun refreshLayout(): Boolean {
        val container = state.annotationContainer
        val bounds = selectionBounds() ?: return false
        val left = bounds.left.toInt()
        val top = bounds.top.toInt()
        val right = bounds.right.toInt()
        val bottom = bounds.bottom.toInt()
        if (container.left == left && container.top == top && container.right == right && container.bottom == bottom) {
            return false
        }
        container.layout(left, top, right, bottom)
        documentView.invalidate()
        return true
    }
}
