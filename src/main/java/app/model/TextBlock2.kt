package app.model

import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One editable text block of a page: its id and its content as the content editor last laid it out.
 */
@Serializable
@SerialName("com.pspdfkit.internal.lorlatia.models.TextBlock")
class TextBlock2(
    @Serializable(with = UuidSerializer::class) private val id: UUID,
    @SerialName("content") private var current: ContentBlock,
) : Block() {

    fun id(): UUID = id

    override fun getContent(): ContentBlock = current

    override fun getText(): String = current.text()

    /** The content as typed since the last layout; null when nothing was typed. */
    @Transient
    private var edited: ContentBlock? = null

    /** The content editor hands in the block's content after an edit; it holds what was typed. */
    fun setContent(content: ContentBlock) {
        current = content
        edited = null
    }

    fun currentContent(): ContentBlock = current

    fun editedContent(): ContentBlock = edited ?: current

    /**
     * Replaces the edited text from [start] to [end] with [text]: each run loses its part of the
     * range, and the text goes into the run where the range starts, taking its style.
     */
    fun replaceText(start: Int, end: Int, text: String) {
        val content = editedContent()
        var offset = 0
        var inserted = false
        val lines = content.textLayout.pages.map { line ->
            val runs = line.lines.map { run ->
                val runStart = offset
                offset += run.text.length
                val insertHere = !inserted && start <= offset
                if (insertHere) inserted = true
                val from = (start - runStart).coerceIn(0, run.text.length)
                val to = (end - runStart).coerceIn(from, run.text.length)
                StyledText(if (run.color == null) 0x7F else 0xFF, run.index, run.start, run.end,
                    run.text.substring(0, from) + (if (insertHere) text else "") + run.text.substring(to),
                    run.bold, run.italic, run.underlined, run.color)
            }
            Page2(0x7, runs, line.size, line.origin)
        }
        edited = content.withLines(lines)
    }

    /** The index of the line that holds the text position; the last line past the end. */
    fun lineIndexAt(pos: Int): Int {
        val lines = current.textLayout.pages
        var end = 0
        lines.forEachIndexed { i, line ->
            end += line.charCount
            if (pos < end) return i
        }
        return maxOf(lines.size - 1, 0)
    }

    /** The styled run of the character at [pos] (with [before], of the one before it). */
    fun charInfoAt(pos: Int, before: Boolean): CharInfo {
        val at = if (before) maxOf(pos - 1, 0) else pos
        val lineIndex = lineIndexAt(at)
        val line = current.textLayout.pages.getOrNull(lineIndex) ?: return CharInfo(null)
        val lineStart = current.textLayout.pages.take(lineIndex).sumOf { it.charCount }
        return CharInfo(if (line.lines.isEmpty()) null else line.getLine(at - lineStart))
    }

    /** The style all runs of [content] share (a value they differ in stays null), with the document's face and size. */
    fun styleOf(content: ContentBlock): InspectorValues {
        val runs = content.textLayout.pages.flatMap { it.lines }
        fun <T> common(value: (StyledText) -> T): T? = runs.map(value).distinct().singleOrNull()
        val styles = content.document().styles
        return InspectorValues(styles?.fontName, styles?.sizeInPt, common { it.color?.toInt() },
            common { it.bold }, common { it.italic })
    }

    /** The style at the caret: the run's, with a style set there for the text typed next put over it. */
    fun activeStyle(): InspectorValues {
        val caret = current.caretIndex()
        val run = charInfoAt(caret, caret > 0).span
        val runStyle = InspectorValues(current.document().styles?.fontName, current.document().styles?.sizeInPt,
            run?.color?.toInt(), run?.bold, run?.italic)
        val pending = current.document().pages?.takeIf { it.index == caret } ?: return runStyle
        return runStyle.mergedWith(pending.style)
    }

    /** A style set at the caret for the text typed next, adding [style] to one already set there. */
    fun withStyle(style: InspectorValues): StyleChange {
        val caret = current.caretIndex()
        val pending = current.document().pages?.takeIf { it.index == caret }?.style ?: InspectorValues()
        return StyleChange(caret, pending.mergedWith(style))
    }

    /** The outside controls' state that an edit of this block keeps. */
    fun editMetadata() = FormElementFactory()

    /** A character's styled run. */
    class CharInfo(@JvmField val span: StyledText?)

    companion object {
        /**
         * Gives back a content that the editor handed out for one read. The native editor frees its
         * copy here; this content holds no native memory, so nothing is left to free.
         */
        @JvmStatic
        fun releaseContent(content: ContentBlock) = Unit
    }
}

/** The serializer the Java model classes name; the plugin generates it. */
object TextBlock2Serializer : kotlinx.serialization.KSerializer<TextBlock2> by TextBlock2.serializer()
