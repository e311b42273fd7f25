// Part of the stand-in for the PDF SDK's content-editing special-mode handler: the native editor's work on a
// text block's styled runs (cutting them at a range, styling the part inside). No re-layout is rebuilt.
package com.pspdfkit.internal.specialMode.handler

import app.model.ContentBlock
import app.model.InspectorValues
import app.model.Page2
import app.model.StyledText

internal object ContentEditingRuns {
    /** The runs of [content] cut at [start] and [end]; [piece] gets each part and whether it lies inside (null drops it). */
    fun cut(content: ContentBlock, start: Int, end: Int, piece: (StyledText, Boolean) -> StyledText?): ContentBlock {
        var offset = 0
        val lines = content.textLayout.pages.map { line ->
            val runs = line.lines.flatMap { run ->
                val runStart = offset
                offset += run.text.length
                val bounds = listOf(0, (start - runStart).coerceIn(0, run.text.length),
                    (end - runStart).coerceIn(0, run.text.length), run.text.length).distinct()
                bounds.zipWithNext().mapNotNull { (from, to) ->
                    val inside = runStart + from >= start && runStart + to <= end
                    piece(copy(run, run.text.substring(from, to), run.bold, run.italic, run.color), inside)
                }
            }
            Page2(0x7, runs, line.size, line.origin)
        }
        return content.withLines(lines)
    }

    /** The selection's part of [content]. */
    fun selected(content: ContentBlock, start: Int, end: Int) =
        cut(content, minOf(start, end), maxOf(start, end)) { run, inside -> run.takeIf { inside } }

    /** [content] with [style]'s bold, italic and colour on the selected runs. */
    fun styled(content: ContentBlock, start: Int, end: Int, style: InspectorValues) =
        cut(content, minOf(start, end), maxOf(start, end)) { run, inside ->
            if (!inside) run else copy(run, run.text, style.isBold ?: run.bold, style.isItalic ?: run.italic,
                style.color?.toUInt() ?: run.color)
        }

    private fun copy(run: StyledText, text: String, bold: Boolean, italic: Boolean, color: UInt?) =
        StyledText(if (color == null) 0x7F else 0xFF, run.index, run.start, run.end, text, bold, italic, run.underlined, color)
}
