package app.geometry.points

import com.pspdfkit.annotations.FreeTextAnnotation

/** Line spacing of annotation text, as a multiple of the font's line height. */
object LineSpacing {
    /** Free-text annotations are laid out single-spaced. */
    @JvmStatic
    fun computeLineSpacing(annotation: FreeTextAnnotation): Float = 1f
}
