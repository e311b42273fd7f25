/*
 * Checks ContentEditText, the editing view over a text block, through a Host that stands in for
 * the content-editing mode and keeps every style, block update and undo edit it receives. Each
 * test builds the view from a fixture block made from a selection string, with the text "Hello
 * worldAgain". It then drives styling, typing or selection and reads back the block and the Host's
 * lists.
 */
package app.tools

import android.text.Spanned
import app.annotation.actions.AnnotationActionRecord
import app.annotation.actions.AnnotationChangeListener
import app.annotation.layout.AnnotationToolChecker
import app.model.ContentBlock
import app.model.ContentBlocks
import app.model.InspectorValues
import app.model.TextBlock2
import app.model2.ContentEdit
import app.undo.Edit
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.internal.specialMode.handler.ContentEditingSpecialModeHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentEditTextTest {
    /** The content-editing mode: hears styles, updates and the edits to record for undo. */
    private class Host : EditingListener, AnnotationChangeListener {
        /**
         * Each list grows by one entry per callback, so the tests can count calls as well as read
         * the latest one.
         */
        val styles = mutableListOf<InspectorValues>()
        val updates = mutableListOf<ContentBlock>()
        val edits = mutableListOf<Edit>()
        override fun onSelectionStyleChanged(block: TextBlock2, style: InspectorValues, start: Int, end: Int, styleChanged: Boolean) {
            styles += style
        }
        override fun onTextBlockUpdated(block: TextBlock2, content: ContentBlock, reloadText: Boolean) {
            updates += content
        }
        /**
         * Annotation changes are ignored; only the edits recorded for undo are kept.
         */
        override fun onAnnotationChanged(action: AnnotationActionRecord) = Unit
        override fun onAnnotationUpdated(edit: Edit) {
            edits += edit
        }
    }

    /**
     * The same Host serves as both listeners of the view, and the block defaults to the fixture
     * made from the selection string.
     */
    private fun editText(selection: String, host: Host, block: TextBlock2 = ContentBlocks.textBlock(selection)) =
        ContentEditText(RuntimeEnvironment.getApplication(), ContentEditingSpecialModeHandler(), 2, block, host, host, 1f)

    @Test
    fun aSelectionIsStyledThroughTheEditorAndRecordedForUndo() {
        // The styling below still runs even though the checker reports content editing as
        // unavailable.
        assertFalse(AnnotationToolChecker().canUseFeature(NativeLicenseFeatures.CONTENT_EDITING))
        val host = Host()
        val view = editText("1,4", host)
        assertEquals("Hello worldAgain", view.text.toString())
        // One metrics span a styled run.
        val spans = view.text.getSpans(0, view.text.length, TextMetricsSpan::class.java)
        // The 16 characters split as "Hello " (0 to 6), "world" (6 to 11) and "Again" (11 to 16).
        assertEquals(listOf(0 to 6, 6 to 11, 11 to 16), spans.map { view.text.getSpanStart(it) to view.text.getSpanEnd(it) })
        view.setItalic(true)
        view.setFontSize(14f)
        val edit = host.edits.first() as ContentEdit
        // With the selection running from 1 to 4, the caret reads 4 and the selection position
        // reads 1.
        assertEquals(listOf(2, 4, 1), listOf(edit.getStateIndex(true), edit.getCaretPosition(false), edit.getSelectionPosition(false)))
        assertEquals(view.textblockId, edit.textBlockId)
        // Only the selected "ell" turned italic; the size went on the block.
        val block = view.textBlock
        val selected = ContentEditingSpecialModeHandler().b(block, 1, 4).a<ContentBlock>()
        assertEquals(InspectorValues("Helvetica", 14f, null, true, true), block.styleOf(selected))
        assertEquals(null, block.styleOf(block.content).isItalic)
        // Two updates arrive, one for each styling call above.
        assertEquals(2, host.updates.size)
    }

    @Test
    fun atACursorTheStyleIsKeptForTypedTextAndTypingReachesTheBlock() {
        val host = Host()
        val view = editText("3", host)
        // At a cursor, turning bold off changes only the style kept for typed text, so no undo
        // edit is recorded but the listener hears isBold false.
        view.setBold(false)
        assertEquals(0, host.edits.size)
        assertEquals(false, host.styles.last().isBold)
        assertEquals(3, view.textBlock.content.document().pages!!.index)
        // Inserting at 16, the end of the 16-character text, appends "!" to the block's edited
        // content.
        view.text.insert(16, "!")
        assertEquals("Hello worldAgain!", view.textBlock.editedContent().text())
        view.setSelection(0, 6)
        // Selecting "Hello " reports the stored style of that run, which is bold, not the pending
        // cursor style.
        assertEquals(true, host.styles.last().isBold)
    }

    @Test
    fun aPositionPastTheMeasuredTextMeasuresZero() {
        val view = editText("3", Host())
        val span = (view.text as Spanned).getSpans(0, 1, TextMetricsSpan::class.java).single()
        // Asking for positions 99 to 100, far past the text, gives a width of 0 instead of an
        // error.
        assertEquals(0, span.getSize(view.paint, view.text, 99, 100, null))
    }
}
