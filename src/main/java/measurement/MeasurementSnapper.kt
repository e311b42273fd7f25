/*
 * Snaps a point in PDF coordinates to nearby page geometry through a native snapper built once for
 * one page. The point comes back unchanged when snapping is off in preferences, when the page
 * scale is not yet positive, or when the native snap fails or finds no point.
 */
package measurement

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import com.pspdfkit.R
import com.pspdfkit.internal.jni.NativePDFSnapper
import com.pspdfkit.preferences.PSPDFKitPreferences
import com.pspdfkit.utils.PdfLog
import document.PdfDocument2

class MeasurementSnapper(
    context: Context,
    pageIndex: Int,
    document: PdfDocument2,
    var pdfToViewTransform: Matrix,
    val preferences: PSPDFKitPreferences
) {

    /**
     * Construction throws IllegalStateException when the document cannot supply the requested
     * page.
     */
    val snapper: NativePDFSnapper =
        NativePDFSnapper.create(document.nativeDocument.getPage(pageIndex)
            ?: throw IllegalStateException(
                "Measurement snapper could not get page $pageIndex from document."
            ))

    val snapThreshold =
        context.resources.getDimensionPixelSize(R.dimen.pspdf__measurement_snapping_threshold)

    var pageScale: Float = 0f

    fun snapPoint(pdfPoint: PointF): PointF {
        // pageScale starts at 0, so it must be set before snapping has any effect; the negated
        // comparison also rejects a NaN scale.
        if (!preferences.isMeasurementSnappingEnabled || !(pageScale > 0f)) return pdfPoint

        val snapResult = snapper.snap(pdfPoint)

        if (snapResult.hasError) {
            PdfLog.w(
                "PSPDFKit.Annotations",
                "Measurement tools: Couldn't snap point $pdfPoint: ${snapResult.error}"
            )
            return pdfPoint
        }

        return snapResult.snapPoint?.point ?: pdfPoint
    }
}
