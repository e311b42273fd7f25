package app.stamp3

import android.graphics.Path
import android.graphics.RectF
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.annotations.stamps.StampPickerItem

/** Title, colour and outline of a drawn stamp. */
object StampUtils {
    /** The stamp's title, else its type's name. */
    fun getStampTitle(annotation: StampAnnotation): String = annotation.title ?: annotation.stampType?.name ?: ""

    /** The stamp's colour, else the default stamp text colour. */
    fun getStampColor(annotation: StampAnnotation): Int =
        annotation.color.takeIf { it != 0 } ?: StampPickerItem.DEFAULT_TEXT_COLOR

    /**
     * A rounded rectangle filling [rect]; with a [strokeWidth] only its border of that width (the
     * inner contour cut out by the even-odd rule).
     */
    fun createRoundRectPath(rect: RectF, radiusX: Float, radiusY: Float, strokeWidth: Float): Path {
        val path = Path()
        path.fillType = Path.FillType.EVEN_ODD
        path.addRoundRect(rect, radiusX, radiusY, Path.Direction.CW)
        val inner = RectF(rect)
        inner.inset(strokeWidth, strokeWidth)
        if (strokeWidth > 0 && inner.width() > 0 && inner.height() > 0) {
            path.addRoundRect(inner, radiusX - strokeWidth, radiusY - strokeWidth, Path.Direction.CW)
        }
        return path
    }
}
