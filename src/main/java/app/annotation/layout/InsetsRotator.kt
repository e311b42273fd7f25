package app.annotation.layout

import com.pspdfkit.utils.EdgeInsets

/** Turns text insets with the page and the annotation. */
object InsetsRotator {
    /**
     * The insets as seen after turning by [pageRotation] + [rotation] degrees clockwise, in quarter
     * turns: one quarter turn moves the left inset to the top, the top to the right, and so on.
     * Turning back by the negated angles restores the insets.
     */
    @JvmStatic
    fun rotateInsets(insets: EdgeInsets, pageRotation: Int, rotation: Int): EdgeInsets {
        val quarterTurns = Math.floorMod(Math.round((pageRotation + rotation) / 90f), 4)
        var result = insets
        repeat(quarterTurns) {
            result = EdgeInsets(result.left, result.bottom, result.right, result.top)
        }
        return result
    }
}
