package app.tools

import android.text.InputFilter
import android.text.Spanned

/**
 * Hands each edit of the view's text to its text block, so the block's edited text follows what
 * is typed; the edit itself goes through unchanged.
 */
class ReplacementFilter(private val editText: ContentEditText) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val block = editText.textBlock
        // Text set on an empty view replaces the block's whole text.
        val replacedEnd = if (dest.isEmpty()) block.editedContent().text().length else dend
        block.replaceText(if (dest.isEmpty()) 0 else dstart, replacedEnd, source.subSequence(start, end).toString())
        editText.textMetrics.resetCaches()
        return null
    }
}
