/*
 * Encodes a hide action's annotation references and hide flag into BufferBuilder tables and
 * rebuilds the action from a HideActionTable. Each reference keeps its name, page index and object
 * number. The writer stores references as a vector of tables plus a boolean with default true. The
 * reader treats a missing reference vector as empty, a missing object number as 0 and a missing
 * hide flag as true.
 */
package action.serialization

import buffer.BufferBuilder
import buffer.table.AnnotationReferenceTable
import buffer.table.HideActionTable
import com.pspdfkit.annotations.actions.Action
import com.pspdfkit.annotations.actions.ActionAccessors
import com.pspdfkit.annotations.actions.HideAction
import model.AnnotationReference

object HideActionSerializer {

    @JvmStatic
    fun writeHideAction(
        builder: BufferBuilder,
        action: HideAction
    ): Int {
        val offsets = ActionAccessors.getAnnotationReferences(action).map {
            // A null name becomes offset 0 instead of a string, while page index and object number
            // are copied unchanged.
            val annotationTitleOffset = it.name?.let(builder::createString) ?: 0
            AnnotationReferenceTable.createAnnotationReference(
                builder,
                annotationTitleOffset,
                it.pageIndex,
                it.objectNumber
            )
        }.toIntArray()

        // Vector offsets are added back to front.
        builder.startVector(4, offsets.size, 4)
        for (i in offsets.size - 1 downTo 0) {
            builder.addOffset(offsets[i])
        }
        val annotationReferenceOffset = builder.endVector()
        builder.startTable(2)
        builder.addOffsetField(0, annotationReferenceOffset)
        // The default of true matches the reader, which treats a missing slot 6 as hide.
        builder.addBooleanField(1, action.shouldHide(), true)
        return builder.endTable()
    }

    @JvmStatic
    fun readHideAction(
        action: HideActionTable,
        nextActions: java.util.ArrayList<Action>?
    ): HideAction {
        // Vtable slot 4 holds the annotation references, slot 6 the hide flag (defaults to true).
        val annotationsVector = action.fieldOffset(4)
        val annotationsLength = if (annotationsVector != 0) action.vectorLength(annotationsVector) else 0
        val annotationReferences = ArrayList<AnnotationReference>(annotationsLength)
        for (j in 0 until annotationsLength) {
            // Element j is a 4-byte relative offset at vectorStart + 4j, and adding its own
            // position gives the start of the reference table.
            val elementPosition = j * 4 + action.vectorStart(annotationsVector)
            AnnotationReferenceTable().apply {
                assign(action.buffer.getInt(elementPosition) + elementPosition, action.buffer)
            }.let {
                // The object number is read straight from slot 8 and falls back to 0 when the slot
                // is absent.
                val objectNumberOffset = it.fieldOffset(8)
                annotationReferences.add(
                    AnnotationReference(
                        it.name(),
                        it.pageIndex(),
                        if (objectNumberOffset != 0) it.buffer.getInt(objectNumberOffset + it.position) else 0
                    )
                )
            }
        }
        val shouldHideOffset = action.fieldOffset(6)
        return ActionAccessors.createHideAction(
            annotationReferences,
            shouldHideOffset == 0 || action.buffer.get(shouldHideOffset + action.position) != 0.toByte(),
            nextActions
        )
    }
}
