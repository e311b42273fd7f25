/*
 * Lazily computes and caches per-character pixel widths and per-line vertical bounds of a text
 * block at the current scale. The caches are nullable arrays, so null means a value has not been
 * computed yet. The width cache is sized by the edited text length and the line cache by the
 * layout page count. setScale and resetCaches recreate both arrays, so values computed at an old
 * scale are not reused.
 */
package app.tools

import app.model.TextBlock2
import kotlin.math.roundToInt

class TextBlockMetrics(private val textBlock: TextBlock2, private var scale: Float) {
    var lineBounds = createLineBoundsArray()
    var widthCache = createWidthCache()

    fun getCharWidth(pos: Int): Int {
        // A position outside the cache throws ArrayIndexOutOfBoundsException, which
        // TextMetricsSpan catches.
        val cachedWidth = widthCache[pos]
        if (cachedWidth != null) {
            return cachedWidth
        }
        val ci = textBlock.charInfoAt(pos, false)
        val span = ci.span

        // A character with no span gets width 0, and that 0 is cached too.
        var width = 0
        if (span != null) {
            val left = scale * span.start.x
            val right = scale * span.end.x + left
            width = right.roundToInt() - left.roundToInt()
        }
        widthCache[pos] = width
        return width
    }

    fun getLineBounds(pos: Int): SpanBounds {
        val lineNo = textBlock.lineIndexAt(pos)
        var bounds = lineBounds[lineNo]
        if (bounds == null) {
            val line = textBlock.content.textLayout.pages[lineNo]
            // For example, with ascent() 10, descent() 3 and scale 2, the bounds are (-20, 6).
            val top = -line.size.ascent() * scale
            val bottom = line.size.descent() * scale
            bounds = SpanBounds(top.roundToInt(), bottom.roundToInt())
            lineBounds[lineNo] = bounds
        }
        return bounds
    }

    fun resetCaches() {
        widthCache = createWidthCache()
        lineBounds = createLineBoundsArray()
    }

    fun createLineBoundsArray() = arrayOfNulls<SpanBounds?>(textBlock.content.textLayout.pages.size)

    fun setScale(newScale: Float) {
        // An unchanged scale keeps the caches.
        if (newScale == scale) {
            return
        }
        scale = newScale
        widthCache = createWidthCache()
        lineBounds = createLineBoundsArray()
    }

    fun createWidthCache() = arrayOfNulls<Int?>(textBlock.editedContent().text().length)
}
