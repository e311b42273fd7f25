/*
 * Prepares what is needed to draw a cross at an available snap point: its size, an accent-coloured
 * stroke paint, reusable path, matrix and clip objects, the snapping threshold and preferences.
 */
package measurement

import android.content.Context
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import theme.AccentColorProvider
import com.pspdfkit.R
import com.pspdfkit.preferences.PSPDFKitPreferences

class SnapCrossRenderer(context: Context) {

    /**
     * Cross size for displaying when a snap point is available.
     */
    val crossSize = context.resources.getDimensionPixelSize(R.dimen.pspdf__measurement_snapping_cross_size)

    /**
     * Cross paint.
     */
    val crossPaint = Paint()
    val crossPath = Path()
    val crossMatrix = Matrix()
    val crossClipPath = Path()

    /**
     * Reads the same pixel threshold dimension that SmartGuideHelper uses for its snapping
     * distances.
     */
    val snapThreshold = context.resources.getDimensionPixelSize(R.dimen.pspdf__measurement_snapping_threshold)

    val preferences = PSPDFKitPreferences.get(context)

    init {
        crossPaint.color = AccentColorProvider(context).accentColor()
        crossPaint.strokeWidth = context
            .resources
            .getDimensionPixelSize(R.dimen.pspdf__shape_drawing_helpers_width)
            .toFloat()
        // STROKE draws the cross path as lines, not filled shapes.
        crossPaint.style = Paint.Style.STROKE
    }
}
