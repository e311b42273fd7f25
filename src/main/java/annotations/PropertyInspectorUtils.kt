/*
 * Resolves the property inspector's styling from one shared styleable array, style attribute and
 * default style, and builds a page-to-view matrix for the current page with the zoom factor
 * divided out.
 */
package annotations

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Matrix
import com.pspdfkit.R
import com.pspdfkit.ui.PdfFragment
import app.annotation.layout.ThemeResolver

object PropertyInspectorUtils {

    @JvmField
    val styleableAttributes = R.styleable.pspdf__PropertyInspector
    @JvmField
    val styleAttribute = R.attr.pspdf__propertyInspectorStyle
    @JvmField
    val defaultStyle = R.style.PSPDFKit_PropertyInspector

    /**
     * A null attribute set means the values come only from the theme's style attribute, falling
     * back to the default style.
     */
    @JvmStatic
    @JvmName("obtainStyledAttributes3")
    fun Context.obtainStyledAttributes(): TypedArray = theme.obtainStyledAttributes(
        null,
        styleableAttributes,
        styleAttribute,
        defaultStyle
    )

    @JvmStatic
    fun Context.resolveThemeInt(): Int = ThemeResolver.resolveStyleRes(this, styleAttribute, defaultStyle)

    // Writes the page-to-view transformation of the current page into the matrix, with the zoom scale removed.
    @JvmStatic
    fun PdfFragment.applyInverseZoomScale(matrix: Matrix?) {
        val offsetCompMatrix = matrix ?: Matrix()
        val pageIndex = pageIndex
        val zoom = getZoomScale(pageIndex)

        viewProjection.getPageToViewTransformation(pageIndex, offsetCompMatrix)
        // Scaling after the page transformation removes the zoom factor. For example, zoom 2
        // applies 0.5 on both axes.
        offsetCompMatrix.postScale(1f / zoom, 1f / zoom)
    }
}
