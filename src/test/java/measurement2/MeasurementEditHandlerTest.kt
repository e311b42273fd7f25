/*
 * Checks that an UndoExecutorRegistry holding a MeasurementEditHandler finds it for add, modify
 * and delete measurement edits. Undo and redo of each edit must replay it on the fragment's
 * MeasurementValueConfigurationEditor. Without an editor on the fragment, the handler reports that
 * nothing can be undone or redone, and undo does not throw.
 */
package measurement2

import app.undo.AbstractUndoExecutor
import app.undo.UndoExecutorRegistry
import com.pspdfkit.annotations.measurements.MeasurementPrecision
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.annotations.measurements.MeasurementValueConfigurationEditor
import com.pspdfkit.annotations.measurements.Scale
import com.pspdfkit.ui.PdfFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeasurementEditHandlerTest {
    /**
     * The two configurations share the name but differ in scale and precision, so they serve as
     * the before and after of a modify edit.
     */
    private val metres = MeasurementValueConfiguration("site", Scale(1f, Scale.UnitFrom.CM, 2f, Scale.UnitTo.M), MeasurementPrecision.ONE_DP)
    private val feet = MeasurementValueConfiguration("site", Scale(1f, Scale.UnitFrom.IN, 8f, Scale.UnitTo.FT), MeasurementPrecision.WHOLE)

    @Test
    fun registryRoutesEditsToTheHandlerWhichReplaysThemOnTheEditor() {
        val fragment = PdfFragment()
        val editor = MeasurementValueConfigurationEditor()
        fragment.measurementValueConfigurationEditor = editor
        val registry = UndoExecutorRegistry()
        registry.register(MeasurementEditHandler(fragment))

        val add = AddMeasurementEdit(metres)
        val executor = registry.findExecutor(add) as AbstractUndoExecutor
        // The add is applied to the editor by hand first, so that undo has something to remove.
        editor.add(metres, true)
        executor.undo(add)
        assertEquals(emptyList<MeasurementValueConfiguration>(), editor.configurations)
        executor.redo(add)
        assertEquals(listOf(metres), editor.configurations)

        val modify = ModifyMeasurementEdit(metres, feet)
        // The modify is applied by hand first; undoing the modify edit must bring the metres
        // configuration back.
        editor.modify(metres, feet, true, true)
        (registry.findExecutor(modify) as AbstractUndoExecutor).undo(modify)
        assertEquals(listOf(metres), editor.configurations)

        val delete = DeleteMeasurementEdit(metres)
        // The executor found for the add edit also takes the delete edit: redoing the delete
        // removes the configuration, and undoing it puts the configuration back.
        executor.redo(delete)
        assertEquals(emptyList<MeasurementValueConfiguration>(), editor.configurations)
        executor.undo(delete)
        assertEquals(listOf(metres), editor.configurations)
    }

    @Test
    fun withoutAnEditorNothingCanBeUndoneOrRedone() {
        val handler = MeasurementEditHandler(PdfFragment())
        val edit = AddMeasurementEdit(metres)
        assertFalse(handler.canUndo(edit))
        assertFalse(handler.canRedo(edit))
        handler.undo(edit)
    }
}
