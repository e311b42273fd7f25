/*
 * Binary-searches an ascending table of font sizes for the largest size at which the text fits the
 * given width and height, measured with a copy of the paint. Each probe builds a StaticLayout
 * wrapped at the width. Width is the widest wrapped line for multiline text, or the unwrapped
 * desired width otherwise. Height comes from the StaticLayout, or from a BoringLayout for
 * single-line boring text.
 */
package app.annotation.layout

import android.graphics.Paint
import android.text.BoringLayout
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

private val FONT_SIZES =
    floatArrayOf(
        1f,
        2f,
        3f,
        4f,
        6f,
        8f,
        9f,
        10f,
        12f,
        14f,
        16f,
        18f,
        20f,
        25f,
        30f,
        35f,
        40f,
        45f,
        50f,
        55f,
        60f,
        70f,
        80f,
        90f,
        100f,
        110f,
        120f,
        130f,
        144f
    )

/**
 * Finds the largest font size a certain text can have within the given bounds.
 */
internal fun findMaxFontSize(
    text: String,
    paint: Paint,
    maxWidth: Float,
    maxHeight: Float,
    isMultiline: Boolean = false,
    allowExtraSmall: Boolean = false,
    stepwise: Boolean = true,
    precomputedFontSizes: FloatArray = FONT_SIZES
): Float {
    // Non-positive bounds give 0 without any measuring.
    if (maxWidth <= 0 || maxHeight <= 0) {
        return 0f
    }

    // Multiline text in stepwise mode only considers the smallest quarter of the sizes.
    val fontSizeCount = if (isMultiline && stepwise) {
        // With the 29-entry default table this is 7, so multiline text is limited to sizes up to
        // 9.
        precomputedFontSizes.size / 4
    } else {
        precomputedFontSizes.size
    }

    var low = 0
    var high = fontSizeCount - 1
    var mid = fontSizeCount / 2
    var foundIndex = 0

    val textPaint = TextPaint(paint)

    while (low <= high) {
        textPaint.textSize = precomputedFontSizes[mid]

        val staticLayout =
            StaticLayout.Builder.obtain(
                text,
                0,
                text.length,
                TextPaint(textPaint),
                maxWidth.toInt()
            ).build()

        val longestLineWidth =
            if (isMultiline) {
                maxWidth.coerceAtMost((0 until staticLayout.lineCount).map { staticLayout.getLineWidth(it) }
                    .maxOrNull()!!)
            } else {
                Layout.getDesiredWidth(text, textPaint)
            }

        val boringLayout = BoringLayout.isBoring(text, textPaint)
        val textHeight =
            if (isMultiline || boringLayout == null) {
                staticLayout.height
            } else {
                BoringLayout(
                    text, textPaint, maxWidth.toInt(),
                    Layout.Alignment.ALIGN_NORMAL,
                    1f, 1f, boringLayout, false
                ).height
            }

        // A fit records this index and moves the search to larger sizes; a miss moves it to
        // smaller ones. If nothing fits, foundIndex stays 0.
        if (longestLineWidth <= maxWidth && textHeight <= maxHeight) {
            low = mid + 1
            foundIndex = mid
        } else {
            high = mid - 1
        }
        mid = (low + high) / 2
    }

    return if (allowExtraSmall) {
        precomputedFontSizes[foundIndex]
    } else {
        // Without allowExtraSmall the index is at least 3, which is size 4 in the default table,
        // even if that size did not fit.
        precomputedFontSizes[foundIndex.coerceAtLeast(3)]
    }
}
