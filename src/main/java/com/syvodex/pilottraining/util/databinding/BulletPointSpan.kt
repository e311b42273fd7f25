package com.syvodex.pilottraining.util.databinding

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Indents a paragraph and draws a round bullet of [radiusPx] in the text colour before its first
 * line, [gapPx] away from the text.
 */
class BulletPointSpan(private val gapPx: Int, private val radiusPx: Int) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 2 * radiusPx + gapPx

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if ((text as? Spanned)?.getSpanStart(this) != start) return
        val style = paint.style
        paint.style = Paint.Style.FILL
        canvas.drawCircle((x + dir * radiusPx).toFloat(), (top + bottom) / 2f, radiusPx.toFloat(), paint)
        paint.style = style
    }
}
