package app.tools

import app.model.ContentBlock
import app.model.InspectorValues
import app.model.TextBlock2

/** The content-editing mode's listener to an edited text block. */
interface EditingListener {
    /** The style of the selection (or at the cursor) is [style]; [styleChanged] when it differs from the last one. */
    fun onSelectionStyleChanged(block: TextBlock2, style: InspectorValues, start: Int, end: Int, styleChanged: Boolean)

    /** The block was laid out anew as [content]; with [reloadText] its view takes the new text. */
    fun onTextBlockUpdated(block: TextBlock2, content: ContentBlock, reloadText: Boolean)
}
