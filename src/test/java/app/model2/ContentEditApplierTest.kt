package app.model2

import app.annotation.layout.AnnotationToolChecker
import app.model.Column
import app.model.FormElementFactory
import app.model.Rect2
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

class ContentEditApplierTest {
    private val caret = Json.decodeFromString(Rect2.Companion.serializer(), """{"left":4,"top":7,"label":"b"}""")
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
        assertSame(before, handler.blockStates[block])
        executor.redo(edit)
        assertSame(after, handler.blockStates[block])
        // Undo reads the undo target's origin, redo falls back to the range index of the redo target.
        assertEquals(7, edit.getCaretPosition(true))
        assertEquals(4, edit.getSelectionPosition(true))
        assertNull(edit.getCaretPosition(false))
        assertEquals(2, edit.getSelectionPosition(false))
        assertEquals(1, edit.getStateIndex(false))
        assertNull(ContentEdit(0, block, PageInfo(0, null, null), after, FormElementFactory()).getSelectionPosition(true))
    }
}
