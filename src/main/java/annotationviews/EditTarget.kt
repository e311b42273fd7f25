package annotationviews

import android.graphics.RectF

/** Which part of a selection a touch grabs: a corner to resize ([resizeHandle]), a point ([pointIndex]), or none to move it. */
class EditModeHandle(
    @JvmField var resizeHandle: Int? = null,
    @JvmField var pointIndex: Int = -1
)

/** What a drag edits: the selection's bounds on screen when it started, and the grabbed handle. */
class EditTarget(@JvmField val bounds: RectF, @JvmField val handle: EditModeHandle = EditModeHandle())

/** Told when an annotation animation has finished. */
fun interface AnimationEndListener {
    fun onAnimationEnd()
}
