/*
 * Resolves the eraser outline color from the theme once. The public constructor reads it through
 * the eraser style attribute with a fallback style, and passes the value to the private primary
 * constructor.
 */
package app.ui.inspector

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.pspdfkit.R

/**
 * Reads the eraser tool outline color from the theme.
 */
internal class EraserToolStyle private constructor(@ColorInt val outlineColor: Int) {
    companion object {
        val eraserStyleable = R.styleable.pspdf__EraserTool

        @AttrRes
        val eraserStyleAttr = R.attr.pspdf__eraserStyle

        @StyleRes
        val eraserStyleRes = R.style.PSPDFKit_EraserTool
    }

    constructor(context: Context) : this(run {
        val theme = context.theme
        val array = theme.obtainStyledAttributes(null, eraserStyleable, eraserStyleAttr, eraserStyleRes)
        val outlineT = array.getColor(R.styleable.pspdf__EraserTool_pspdf__eraserOutlineColor,
            ContextCompat.getColor(context, R.color.pspdf__color_gray_dark))
        // The typed array is recycled before the color is returned. If the theme lacks the
        // attribute, the dark gray color resource is used.
        array.recycle()
        outlineT
    })

}
