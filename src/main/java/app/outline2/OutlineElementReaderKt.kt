/*
 * Converts a serialized outline table into an OutlineElement tree by reading each field through
 * its vtable offset, where 0 means the field is absent, and recursing into the children. An
 * element without a title yields null. Each element gets an expansion flag, a color, a style, an
 * optional action and, for go-to actions, a page label looked up in the document.
 */
package app.outline2

import com.pspdfkit.annotations.actions.Action
import com.pspdfkit.annotations.actions.ActionType
import com.pspdfkit.annotations.actions.GoToAction
import com.pspdfkit.document.OutlineElement
import document.PdfDocument2
import buffer.table.ActionTable
import buffer.table.ColorTable
import buffer.table.OutlineTable
import action.serialization.ActionFactory
import buffer.table.BufferTable
import buffer.table.StructReader

fun buildOutlineElement(pdfDocument: PdfDocument2, outlineElementTable: OutlineTable): OutlineElement? {
    // __offset is relative to the table, so each read adds tableOffset to reach the absolute
    // position in the buffer.
    val titleOffset = outlineElementTable.__offset(6)
    val title = if (titleOffset != 0) outlineElementTable.__string(titleOffset + outlineElementTable.tableOffset) else null
    if (title == null) {
        return null
    }

    val outlineElementBuilder = OutlineElement.Builder(title)

    val expandedOffset = outlineElementTable.__offset(18)
    // Expanded is a single byte flag; absent or zero means collapsed.
    outlineElementBuilder.setExpanded(expandedOffset != 0 && outlineElementTable.buffer.get(expandedOffset + outlineElementTable.tableOffset).toInt() != 0)

    var colorTable: StructReader? = ColorTable()
    val colorOffset = outlineElementTable.__offset(10)
    if (colorOffset != 0) {
        colorTable!!.__assign(colorOffset + outlineElementTable.tableOffset, outlineElementTable.buffer)
    } else {
        colorTable = null
    }
    // The color struct is read as an unsigned 32-bit value and keeps the same bits after toInt.
    // Without a color, the default is 0xFF000000.
    outlineElementBuilder.setColor((colorTable?.let { it.buffer.getInt(it.structOffset).toLong() and 0xFFFFFFFFL } ?: 0xFF000000L).toInt())

    val boldOffset = outlineElementTable.__offset(12)
    val italicOffset = outlineElementTable.__offset(14)
    // Style combines bold as 1 and italic as 2: both set gives 3, bold only gives 1, and neither
    // gives 0.
    val style = if (boldOffset != 0 && outlineElementTable.buffer.get(boldOffset + outlineElementTable.tableOffset).toInt() != 0 &&
            italicOffset != 0 && outlineElementTable.buffer.get(italicOffset + outlineElementTable.tableOffset).toInt() != 0
    ) {
        3
    } else {
        val boldOffset = outlineElementTable.__offset(12)
        if (boldOffset != 0 && outlineElementTable.buffer.get(boldOffset + outlineElementTable.tableOffset).toInt() != 0) {
            1
        } else {
            val italicOffset = outlineElementTable.__offset(14)
            if (italicOffset != 0 && outlineElementTable.buffer.get(italicOffset + outlineElementTable.tableOffset).toInt() != 0) {
                2
            } else {
                0
            }
        }
    }
    outlineElementBuilder.setStyle(style)

    // The action field holds an offset relative to its own position.
    var actionTable: BufferTable? = ActionTable()
    // Slot 16 holds the action; this first read only decides whether one exists.
    val actionOffset = outlineElementTable.__offset(16)
    if (actionOffset != 0) {
        val actionPosition = actionOffset + outlineElementTable.tableOffset
        actionTable!!.__reset(outlineElementTable.buffer.getInt(actionPosition) + actionPosition, outlineElementTable.buffer)
    } else {
        actionTable = null
    }

    var action: Action? = null
    if (actionTable != null) {
        // The action table is located again from the same slot and passed to ActionFactory. Its
        // result, possibly null, becomes the element's action.
        var pageActionTable: ActionTable? = ActionTable()
        val pageActionOffset = outlineElementTable.__offset(16)
        if (pageActionOffset != 0) {
            val pageActionPosition = pageActionOffset + outlineElementTable.tableOffset
            pageActionTable!!.__reset(outlineElementTable.buffer.getInt(pageActionPosition) + pageActionPosition, outlineElementTable.buffer)
        } else {
            pageActionTable = null
        }
        val createdAction = ActionFactory.create(pageActionTable)
        outlineElementBuilder.setAction(createdAction)
        action = createdAction
    }

    // Only go-to actions get a page label. The target page is loaded first, and then its label is
    // read from pageInfo.
    if (action != null && action.type == ActionType.GOTO && action is GoToAction) {
        val pageIndex = action.pageIndex
        pdfDocument.loadPage(pageIndex)
        val pageLabel = pdfDocument.pageInfo.getPageLabel(pageIndex, false)
        outlineElementBuilder.setPageLabel(pageLabel)
    }

    val list: ArrayList<OutlineElement?> =
        if (outlineElementTable.__offset(8) != 0 && outlineElementTable.__vector_len(outlineElementTable.__offset(8)) != 0) {
            ArrayList<OutlineElement?>(if (outlineElementTable.__offset(8) != 0) outlineElementTable.__vector_len(outlineElementTable.__offset(8)) else 0).apply {
                repeat(getChildrenVectorLength(outlineElementTable)) { index ->
                    var element: OutlineTable? = OutlineTable()
                    val childrenOffset = outlineElementTable.__offset(8)
                    if (childrenOffset != 0) {
                        // Each vector entry is a 4-byte relative offset. For example, index 2 sits
                        // 8 bytes past the vector start, and adding the stored value to that
                        // position gives the child table.
                        val elementPosition = index * 4 + outlineElementTable.__vector(childrenOffset)
                        element!!.__reset(outlineElementTable.buffer.getInt(elementPosition) + elementPosition, outlineElementTable.buffer)
                    } else {
                        element = null
                    }
                    // Children without a title return null and are left out, so the list can be
                    // shorter than the vector.
                    buildOutlineElement(pdfDocument, element!!)?.let { add(it) }
                }
            }
        } else {
            ArrayList(0)
        }
    outlineElementBuilder.setChildren(list)

    return outlineElementBuilder.build()
}

private fun getChildrenVectorLength(outlineElementTable: OutlineTable) = if (outlineElementTable.__offset(8) != 0) {
    outlineElementTable.__vector_len(outlineElementTable.__offset(8))
} else 0
