package app.model2

import app.undo.IndexedEdit
import java.util.UUID

/**
 * Base for undoable edits that target a single text block by id.
 */
abstract class TextBlockEdit(
        index: Int,
        /** Identifies the text block this edit applies to */
        val textBlockId: UUID
) : IndexedEdit(index)
