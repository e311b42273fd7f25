package utils

import android.graphics.Matrix

/** Conversions between view pixels and PDF points through a page's PDF-to-view matrix. */
object TransformationUtils {
    /** A length on screen in PDF points: divided by the matrix's scale. */
    @JvmStatic
    fun convertViewLengthToPdf(length: Float, pdfToView: Matrix): Float {
        val scale = pdfToView.mapRadius(1f)
        return if (scale == 0f) length else length / scale
    }
}
