/*
 * Replays measurement configuration edits against the fragment's measurement value configuration
 * editor. Undo and redo branch on the edit kind. An add is undone by removing and redone by
 * adding, a delete the other way round, and a modify swaps the old and new configurations. canUndo
 * and canRedo only report whether the editor currently exists. Each call is null-safe, so a
 * missing editor makes undo and redo do nothing. Edits of any other kind fall through both when
 * blocks without effect.
 */
package measurement2

import app.undo.AbstractUndoExecutor
import app.undo.Edit
import com.pspdfkit.ui.PdfFragment

class MeasurementEditHandler(
    private val fragment: PdfFragment
) : AbstractUndoExecutor(MeasurementConfigHolder::class.java, null) {

    /**
     * Accepts every Edit subclass without checking it; edit kinds that undo and redo do not match
     * are ignored there.
     */
    override fun canHandle(derived: Class<out Edit>): Boolean {
        return true
    }

    override fun canRedo(edit: Edit): Boolean {
        return fragment.measurementValueConfigurationEditor != null
    }

    override fun undo(edit: Edit) {
        when (edit) {
            is AddMeasurementEdit -> {
                fragment.measurementValueConfigurationEditor?.remove(
                    edit.configuration,
                    false,
                    false
                )
            }

            is DeleteMeasurementEdit -> {
                fragment.measurementValueConfigurationEditor?.add(edit.configuration, false)
            }

            is ModifyMeasurementEdit -> {
                // Goes from the modified configuration back to the original one; redo below passes
                // them in the reverse order.
                fragment.measurementValueConfigurationEditor?.modify(
                    edit.modifiedConfiguration,
                    edit.configuration,
                    false,
                    false
                )
            }
        }
    }

    override fun redo(edit: Edit) {
        when (edit) {
            is AddMeasurementEdit -> {
                fragment.measurementValueConfigurationEditor?.add(
                    edit.configuration,
                    false
                )
            }
            is DeleteMeasurementEdit -> {
                fragment.measurementValueConfigurationEditor?.remove(
                    edit.configuration,
                    false,
                    false
                )
            }
            is ModifyMeasurementEdit -> {
                fragment.measurementValueConfigurationEditor?.modify(
                    edit.configuration,
                    edit.modifiedConfiguration,
                    false,
                    false
                )
            }
        }
    }

    override fun canUndo(edit: Edit): Boolean {
        return fragment.measurementValueConfigurationEditor != null
    }
}
