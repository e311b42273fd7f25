/*
 * Checks that UndoExecutorRegistry picks the composite executor for a CompositeEdit. The composite
 * hands each inner edit to the registry's executors, undoing them in list order and redoing them
 * in reverse. A registry with no matching executor throws IllegalArgumentException.
 */
package app.undo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UndoExecutorRegistryTest {
    private class Insert(index: Int) : IndexedEdit(index)

    /**
     * Registered for Insert edits; logs each call with the edit's index so the order can be
     * compared.
     */
    private class Recording(val log: MutableList<String>) : AbstractUndoExecutor(Insert::class.java, null) {
        override fun canUndo(edit: Edit) = true
        override fun canRedo(edit: Edit) = true
        override fun undo(edit: Edit) { log += "undo ${(edit as IndexedEdit).index}" }
        override fun redo(edit: Edit) { log += "redo ${(edit as IndexedEdit).index}" }
    }

    @Test
    fun compositeEditIsUndoneInOrderAndRedoneInReverse() {
        val log = ArrayList<String>()
        val registry = UndoExecutorRegistry()
        val recording = Recording(log)
        registry.register(recording)
        val composite = CompositeUndoExecutor(registry)
        // The composite is registered after the recording executor, yet findExecutor still returns
        // it for the composite edit.
        registry.register(composite)
        val edit = CompositeEdit(listOf(Insert(1), Insert(2)))

        val executor = registry.findExecutor(edit) as AbstractUndoExecutor
        assertSame(composite, executor)
        assertTrue(composite.canUndo(edit) && composite.canRedo(edit))
        executor.undo(edit)
        executor.redo(edit)
        assertEquals(listOf("undo 1", "undo 2", "redo 2", "redo 1"), log)
    }

    @Test
    fun unregisteredEditHasNoExecutor() {
        assertThrows(IllegalArgumentException::class.java) { UndoExecutorRegistry().findExecutor(object : Edit {}) }
    }
}
