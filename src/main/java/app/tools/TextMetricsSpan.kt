/*
 * Replaces each line's text with a span that draws nothing and reports sizes from the owning
 * ContentEditText's TextBlockMetrics. The view therefore lays out lines to match the block's
 * geometry without painting its own glyphs.
 */
package app.tools

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class TextMetricsSpan(private val editText: ContentEditText) : ReplacementSpan() {
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val textMetrics = editText.textMetrics
        val width: Int
        // fm is non-null only when the line's metrics are being measured. Setting ascent and
        // descent to the same bounds as top and bottom fixes the line height to the block's line
        // bounds.
        if (fm != null) {
            val lineBounds = textMetrics.getLineBounds(start)
            fm.top = lineBounds.start
            fm.bottom = lineBounds.end
            fm.ascent = fm.top
            fm.descent = fm.bottom
        }
        width = try {
            textMetrics.getCharWidth(start)
        } catch (e: ArrayIndexOutOfBoundsException) {
            0
        }
        return width
    }
}
