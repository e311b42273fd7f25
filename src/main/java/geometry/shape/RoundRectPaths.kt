/*
 * Appends a rounded rectangle to a path, starting on the bottom edge beside the bottom-left corner
 * and going up the left side, across the top and down the right side, with one cubic Bézier per
 * corner.
 */
package geometry.shape

import android.graphics.Path
import android.graphics.RectF

public object RoundRectPaths {
    @JvmStatic
    public fun addRoundRect(rect: RectF, rx: Float, ry: Float, output: Path?) {
        var left = rect.left
        var top = rect.top
        var right = rect.right
        val bottom = rect.bottom
        var rx = rx
        var ry = ry
        // Each radius is clamped to between zero and half the matching side; a 10-wide rect with
        // rx 8 gets rx 5, and a negative radius becomes 0.
        rx = maxOf(0.0f, minOf(rx, (right - left) / 2.0f))
        ry = maxOf(0.0f, minOf(ry, (bottom - top) / 2.0f))

        val output = output ?: Path()
        // Only when both radii are zero is a plain rectangle drawn; a single zero radius still
        // takes the curve branch.
        if (rx == 0.0f && ry == 0.0f) {
            output.moveTo(left, bottom)
            output.lineTo(left, top)
            output.lineTo(right, top)
            output.lineTo(right, bottom)
            output.close()
        } else {
            // 0.5522847 is the control point factor that approximates a quarter circle with a cubic Bézier curve.
            val oleft = rx * (1 - 0.5522847f)
            val oright = ry * (1 - 0.5522847f)
            // Control points sit at oleft and oright in from each corner; rx 4 gives oleft ≈ 4 ×
            // 0.4477 ≈ 1.79.
            output.moveTo(left + rx, bottom)
            output.cubicTo(left + oleft, bottom, left, bottom - oright, left, bottom - ry)
            output.lineTo(left, top + ry)
            output.cubicTo(left, top + oright, left + oleft, top, left + rx, top)
            output.lineTo(right - rx, top)
            output.cubicTo(right - oleft, top, right, top + oright, right, top + ry)
            output.lineTo(right, bottom - ry)
            output.cubicTo(right, bottom - oright, right - oleft, bottom, right - rx, bottom)
            output.lineTo(left + rx, bottom)
            output.close()
        }
    }
}
