@file:UseSerializers(Rect2Serializer::class, ColumnSerializer::class, LineSerializer::class, DocumentSerializer::class)

package app.model

import android.graphics.RectF
import com.pspdfkit.utils.PageRect
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.UseSerializers

/**
 * A text block as the content editor lays it out: its page, its selection (`pageOrigin`: left is
 * where it starts, top where the caret is) or cursor (`pageRect`), its lines (`textLayout`: one
 * [Page2] a line, each a list of styled runs) and the document of styles set for the text typed next.
 */
@Serializable
@SerialName("com.pspdfkit.internal.lorlatia.models.ContentBlock")
class ContentBlock(
    @JvmField val pageIndex: Int,
    @JvmField val pageOrigin: Rect2? = null,
    @JvmField val pageRect: Column? = null,
    @JvmField val textLayout: Line,
    private var document: Document? = null,
) {
    /** The block's rectangle on the page (PDF coordinates), around all its lines. */
    @Transient
    val frame = PageRect(layoutBounds())

    /** The block's text: every line's runs in order. */
    fun text(): String = textLayout.pages.joinToString("") { TextExtractor(it) }

    /** The selected range, or null when only a cursor is placed. */
    fun pendingChange(): Rect2? = pageOrigin

    /** The caret's text position. */
    fun caretIndex(): Int = pageOrigin?.top ?: pageRect?.index ?: 0

    /** This block laid out in [lines] instead, keeping its page, selection and document. */
    fun withLines(lines: List<Page2>) = ContentBlock(pageIndex, pageOrigin, pageRect, Line(1, lines), document)

    fun document(): Document = document ?: Document(null as StyleChange?)

    fun applyDocument(document: Document?) {
        this.document = document
    }

    private fun layoutBounds(): RectF {
        val bounds = RectF()
        textLayout.pages.forEachIndexed { i, line ->
            // A run starts at start.x and is end.x wide; top and bottom are the line's ascent and descent.
            val right = line.lines.maxOfOrNull { it.start.x + it.end.x } ?: 0f
            val lineRect = RectF(line.origin.x, line.origin.y + line.size.ascent(),
                line.origin.x + right, line.origin.y - line.size.descent())
            if (i == 0) bounds.set(lineRect) else bounds.set(minOf(bounds.left, lineRect.left),
                maxOf(bounds.top, lineRect.top), maxOf(bounds.right, lineRect.right), minOf(bounds.bottom, lineRect.bottom))
        }
        return bounds
    }
}

/** The serializer the Java model classes name; the plugin generates it. */
object ContentBlockSerializer : kotlinx.serialization.KSerializer<ContentBlock> by ContentBlock.serializer()
