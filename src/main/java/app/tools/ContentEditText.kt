/*
 * Edits one text block of a page inline. The block's text is mirrored into the view, and each
 * layout line is wrapped in a TextMetricsSpan, so line sizes come from TextBlockMetrics rather
 * than from the view's own font. Selection changes are turned into style lookups that are reported
 * to the EditingListener. The style setters go through applyStyle, which either reports a
 * ContentEdit or rewrites the block's document. applyMatrix picks up scale changes, and URI
 * content received by the view is logged and dropped.
 */
package app.tools

import android.content.ClipData
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnReceiveContentListener
import androidx.core.view.ViewCompat
import app.annotation.layout.ViewUtils
import app.geometry.points.BaseTextView
import app.model.ContentBlock
import app.model.Document
import app.model.InspectorValues
import app.model.TextBlock2
import app.model2.ContentEdit
import app.model2.PageInfo
import app.model2.toEditData
import app.annotation.actions.AnnotationChangeListener
import com.pspdfkit.internal.specialMode.handler.ContentEditingSpecialModeHandler
import com.pspdfkit.utils.PdfLog

class ContentEditText constructor(
    context: Context,
    val editor: ContentEditingSpecialModeHandler,
    val pageIndex: Int,
    val textBlock: TextBlock2,
    val listener: EditingListener,
    private val changeListener: AnnotationChangeListener?,
    private var scale: Float,
) : BaseTextView(context), EditableContent, OnReceiveContentListener {
    /**
     * These are 12dp and 32dp in pixels. updateRotation uses them as the inclusive range of line
     * lengths for which rotation is 0.
     */
    private val margin = ViewUtils.dpToPx(context, 12)
    private val threshold = ViewUtils.dpToPx(context, 32)
    val textMetrics = TextBlockMetrics(textBlock, scale)
    /**
     * A snapshot of the block's edit data, taken again before each key and context-menu action is
     * handled.
     */
    private var activeStyleState: PageInfo? = null
    /**
     * Replaced on every updateText. getBoundingBox returns a copy, so callers cannot change this
     * rect.
     */
    private var boundingBox = RectF()
    /**
     * The style of the previous selection, so handleSelection can tell whether the style changed.
     */
    private var currentStyle: InspectorValues? = null
    /**
     * Reported once by afterTextChanged and then cleared. applyStyle also clears it.
     */
    private var pendingStyle: ContentEdit? = null
    val textblockId = textBlock.id()

    init {
        // Declares image MIME types as accepted, so such content is routed to onReceiveContent.
        ViewCompat.setOnReceiveContentListener(this, arrayOf("image/*", "image/png", "image/gif", "image/jpeg"), this)
        updateText(false)
        // The filter is installed after the initial setText, so the initial text does not pass
        // through ReplacementFilter.
        filters = arrayOf<InputFilter>(ReplacementFilter(this))
    }

    /**
     * Loaded on first access and reused afterwards.
     */
    override val availableFontSizes: List<Int> by lazy(FontSizeLoader(context))

    override fun getBoundingBox() = RectF(boundingBox)

    /**
     * Clearing after reporting means a later text change does not report the same edit again.
     */
    override fun afterTextChanged(editable: Editable?) {
        pendingStyle?.let { edit ->
            changeListener?.onAnnotationUpdated(edit)
            pendingStyle = null
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs)
        // Keeps editing inline instead of switching to the keyboard's extracted or fullscreen text
        // UI.
        outAttrs.imeOptions = outAttrs.imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI or
                EditorInfo.IME_FLAG_NO_FULLSCREEN
        return connection
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The snapshot is taken before the superclass applies the key, so it reflects the block as
        // it was before the keystroke.
        activeStyleState = textBlock.toEditData()
        return super.onKeyDown(keyCode, event)
    }

    override fun onReceiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? {
        // The first part holds the items with a URI and may be null; the second holds the rest.
        val pair = payload.partition(::hasUri)
        val uriContent = pair.first
        val remaining = pair.second
        uriContent?.let { uriPayload ->
            val clip = uriPayload.clip
            for (i in 0 until clip.itemCount) {
                val uri = clip.getItemAt(i).uri
                PdfLog.d(
                    "PSPDFKit.LorlaTia",
                    "Inserting ${view.context.contentResolver.getType(uri)} not supported"
                )
            }
        }
        // Returning the rest lets the view insert text content as usual. URI items never reach the
        // text.
        return remaining
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Timing covers only handleSelection, so the log shows how long the style lookup took.
        val now = System.currentTimeMillis()
        handleSelection(textBlock, selStart, selEnd)
        PdfLog.d("PSPDFKit.LorlaTia", "new cursor position = $selStart - $selEnd (${System.currentTimeMillis() - now}ms)")
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        activeStyleState = textBlock.toEditData()
        return super.onTextContextMenuItem(id)
    }

    fun updateRotation() {
        val lineNo = if (textBlock.content.textLayout.pages.size > 1) textBlock.lineIndexAt(selectionStart) else 0
        val length = textMetrics.getLineBounds(lineNo).length
        // Example at density 2: margin is 24px and threshold is 64px. A length of 40 gives
        // rotation 0, while 10 or 80 gives Float.MIN_VALUE.
        val newRotation = if (length <= threshold && margin <= length) 0.0f else Float.MIN_VALUE
        rotation = newRotation
    }

    override fun scrollTo(x: Int, y: Int) {
        // Requested offsets are ignored, so the content stays pinned at the view's origin.
        super.scrollTo(0, 0)
    }

    /**
     * Each setter sets only one InspectorValues property and leaves the rest at their defaults.
     */
    override fun setBold(isBold: Boolean) {
        applyStyle(InspectorValues(isBold = isBold))
    }

    override fun setFaceName(name: String) {
        applyStyle(InspectorValues(fontName = name))
    }

    override fun setFontColor(color: Int) {
        applyStyle(InspectorValues(color = color))
    }

    override fun setFontSize(sizeInPt: Float) {
        applyStyle(InspectorValues(sizeInPt = sizeInPt))
    }

    override fun setItalic(isItalic: Boolean) {
        applyStyle(InspectorValues(isItalic = isItalic))
    }

    fun updateText(preserveState: Boolean) {
        val contentBlock = textBlock.content
        // The caches are rebuilt because the text length and line count may have changed.
        textMetrics.widthCache = textMetrics.createWidthCache()
        textMetrics.lineBounds = textMetrics.createLineBoundsArray()
        boundingBox = contentBlock.frame.getPageRect()
        val text = contentBlock.text()
        val spannableText = SpannableTextBuilder(text, text.length)
        var start = 0
        // The spans are contiguous and follow line order. For example, lines "ab" and "cde" get
        // spans [0,2) and [2,5).
        contentBlock.textLayout.pages.forEach { textPage ->
            textPage.lines.forEach { textLine ->
                val end = start + textLine.text.length
                val span = TextMetricsSpan(this)
                spannableText.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = end
            }
        }
        if (preserveState) {
            // Keeps the current selection instead of resetting it, as setText would.
            setTextKeepState(spannableText)
        } else {
            setText(spannableText)
        }
        // Runs after setText, so selectionStart refers to the new text.
        updateRotation()
    }

    override fun applyMatrix(pageScale: Float, matrix: Matrix) {
        super.applyMatrix(pageScale, matrix)

        val values = FloatArray(9)
        matrix.getValues(values)
        // Only the matrix's horizontal scale entry is used. setScale drops the cached metrics only
        // if the value changed.
        scale = values[0]
        textMetrics.setScale(scale)
        PdfLog.d("PSPDFKit.LorlaTia", "EditText MatrixScale = $scale, PageScale = $pageScale")
        updateRotation()
    }

    private fun hasUri(item: ClipData.Item) = item.uri != null

    fun handleSelection(block: TextBlock2?, start: Int, end: Int) {
        if (block == null) return
        val selectionContent = editor.b(block, start, end).a<ContentBlock>()
        val inspectorValues = block.styleOf(selectionContent)
        PdfLog.d("PSPDFKit.LorlaTia", "active = $inspectorValues")
        // On the first call currentStyle is null, so any non-null style counts as changed.
        val styleChanged = inspectorValues != currentStyle
        listener.onSelectionStyleChanged(block, inspectorValues, start, end, styleChanged)
        // Released only after the listener has been called. currentStyle is updated last, so the
        // comparison above used the previous selection's style.
        TextBlock2.releaseContent(selectionContent)
        currentStyle = inspectorValues
    }

    fun applyStyle(styleInfo: InspectorValues) {
        PdfLog.d("PSPDFKit.LorlaTia", "Applying new style $styleInfo")
        // When a change is pending, the style change is reported as a ContentEdit. Otherwise the
        // block's document is rebuilt in place.
        if (textBlock.currentContent().pendingChange() != null) {
            // Captured before the change, so the ContentEdit holds both the before and after
            // states.
            val oldStyleState = textBlock.toEditData()
            val newStyle = editor.a(textBlock, styleInfo).a<ContentBlock>()
            listener.onTextBlockUpdated(textBlock, newStyle, false)
            val newStyleState = newStyle.toEditData()
            val annotationEdit = ContentEdit(pageIndex, textblockId, oldStyleState, newStyleState, textBlock.editMetadata())
            changeListener?.onAnnotationUpdated(annotationEdit)
            pendingStyle = null
        } else {
            val currentContent = textBlock.currentContent()
            val updatedTextBlock = textBlock.withStyle(styleInfo)
            val currentFileName = textBlock.currentContent().document().meta
            // The existing meta is kept only when hasDefaults() is false; otherwise it is passed
            // as null.
            val fileName = if (!styleInfo.hasDefaults()) currentFileName else null
            val documentResources = textBlock.currentContent().document().styles
            currentContent.applyDocument(Document(updatedTextBlock, fileName, documentResources))
            // Reported with the changed flag set to true, using the block's active style and the
            // current selection.
            listener.onSelectionStyleChanged(textBlock, textBlock.activeStyle(), selectionStart, selectionEnd, true)
        }
    }
}
