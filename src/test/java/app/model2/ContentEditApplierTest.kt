/*
 * Tests ContentEditApplier as the undo executor for ContentEdit records registered in an
 * UndoExecutorRegistry. The first test undoes and redoes one edit, then reads the caret, selection
 * and state index the edit reports. The second test makes bold and font-size edits through a
 * ContentEditText and collects the edits it reports to the annotation listener. It then walks
 * those edits back and forward.
 */
package app.model2

import app.annotation.actions.AnnotationActionRecord
import app.annotation.actions.AnnotationChangeListener
import app.annotation.layout.AnnotationToolChecker
import app.model.Column
import app.model.ContentBlock
import app.model.ContentBlocks
import app.model.FormElementFactory
import app.model.InspectorValues
import app.model.Rect2
import app.model.TextBlock2
import app.tools.ContentEditText
import app.tools.EditingListener
import app.undo.Edit
import app.undo.AbstractUndoExecutor
import app.undo.UndoExecutorListener
import app.undo.UndoExecutorRegistry
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.internal.specialMode.handler.ContentEditingSpecialModeHandler
import java.util.UUID
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentEditApplierTest {
    /**
     * A page origin with left 4 and top 7, used as the caret of the before state.
     */
    private val caret = Json.decodeFromString(Rect2.Companion.serializer(), """{"left":4,"top":7,"label":"b"}""")
    /**
     * A range with index 2, used only by the after state.
     */
    private val range = Json.decodeFromString(Column.Companion.serializer(),
        """{"index":2,"bounds":{"bottom":0,"top":5},"margin":{"x":0,"y":0}}""")

    @Test
    fun undoAndRedoReachTheEditorBehindTheLicenceCheck() {
        assertFalse(AnnotationToolChecker().canUseFeature(NativeLicenseFeatures.CONTENT_EDITING))
        val handler = ContentEditingSpecialModeHandler()
        val registry = UndoExecutorRegistry()
        registry.register(ContentEditApplier(handler, UndoExecutorListener { _, _ -> }))
        val block = UUID.randomUUID()
        val before = PageInfo(0, caret, null)
        val after = PageInfo(1, null, range)
        val edit = ContentEdit(3, block, before, after, FormElementFactory())

        val executor = registry.findExecutor(edit) as AbstractUndoExecutor
        executor.undo(edit)
        // Undo stores the before state in the handler under the edited block's id and redo stores
        // the after state; both are the same objects that were passed in.
        assertSame(before, handler.blockStates[block])
        executor.redo(edit)
        assertSame(after, handler.blockStates[block])
        // Undo reads the undo target's origin, redo falls back to the range index of the redo target.
        assertEquals(7, edit.getCaretPosition(true))
        // The before origin gives caret 7 from its top and selection 4 from its left. The after
        // state has no origin, so its caret is null and its selection is the range index 2.
        assertEquals(4, edit.getSelectionPosition(true))
        assertNull(edit.getCaretPosition(false))
        assertEquals(2, edit.getSelectionPosition(false))
        // The state index is the after state's first argument, 1.
        assertEquals(1, edit.getStateIndex(false))
        // With neither an origin nor a range, the selection is null.
        assertNull(ContentEdit(0, block, PageInfo(0, null, null), after, FormElementFactory()).getSelectionPosition(true))
    }

    @Test
    fun anUndoneStyleEditGivesTheBlockItsRunsBeforeAndRedoTheEditedOnes() {
        val handler = ContentEditingSpecialModeHandler()
        val edits = mutableListOf<Edit>()
        // The selection string 6,11 gives the block a page origin of left 6 and top 11. Only
        // onAnnotationUpdated keeps anything, one Edit per styling call.
        val view = ContentEditText(RuntimeEnvironment.getApplication(), handler, 2, ContentBlocks.textBlock("6,11"),
            object : EditingListener {
                override fun onSelectionStyleChanged(block: TextBlock2, style: InspectorValues, start: Int, end: Int, styleChanged: Boolean) = Unit
                override fun onTextBlockUpdated(block: TextBlock2, content: ContentBlock, reloadText: Boolean) = Unit
            },
            object : AnnotationChangeListener {
                override fun onAnnotationChanged(action: AnnotationActionRecord) = Unit
                override fun onAnnotationUpdated(edit: Edit) {
                    edits += edit
                }
            }, 1f)
        // Snapshots each line's text and bold flag together with the document's font size, so
        // states can be compared by value.
        fun runs() = view.textBlock.content.let { content ->
            content.textLayout.pages.flatMap { it.lines }.map { it.text to it.bold } to content.document().styles!!.sizeInPt
        }
        val original = runs()
        view.setBold(true)
        val bold = runs()
        view.setFontSize(16f)
        val edited = runs()
        assertEquals(listOf("Hello " to true, "world" to true, "Again" to true) to 16f, edited)
        val registry = UndoExecutorRegistry()
        registry.register(ContentEditApplier(handler, UndoExecutorListener { _, _ -> }))
        val executor = registry.findExecutor(edits[1]) as AbstractUndoExecutor

        // Undo runs newest first: the size edit returns the block to the all-bold state, then the
        // bold edit returns it to the original runs. Redo replays the edits oldest first.
        executor.undo(edits[1])
        assertEquals(bold, runs())
        executor.undo(edits[0])
        assertEquals(listOf("Hello " to true, "world" to false, "Again" to true) to 12f, original)
        assertEquals(original, runs())
        executor.redo(edits[0])
        executor.redo(edits[1])
        assertEquals(edited, runs())
    }
}
