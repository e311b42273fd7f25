/*
 * Encodes reset-form and submit-form actions into BufferBuilder tables and decodes them again from
 * their table views. Writing turns each field name into an annotation reference table with page
 * index and object number zero. Those offsets go into a vector, and a table is then closed holding
 * the vector, the flags and, for submit actions, the URL. Reading walks the raw vtable slots,
 * treating a missing slot as an empty list or zero flags. Submit flags are a bitmask whose bit
 * positions come from flagValues, which writer and reader share.
 */
package action.serialization

import app.annotation.layout.TextEncodings
import buffer.BufferBuilder
import buffer.table.AnnotationReferenceTable
import buffer.table.ResetFormActionTable
import buffer.table.SubmitFormActionTable
import com.pspdfkit.annotations.actions.Action
import com.pspdfkit.annotations.actions.ResetFormAction
import com.pspdfkit.annotations.actions.SubmitFormAction
import com.pspdfkit.annotations.actions.SubmitFormAction.SubmitFormActionFlag
import java.util.EnumSet

object FormActionSerializer {

    @JvmStatic
    fun writeResetFormAction(
        builder: BufferBuilder,
        action: ResetFormAction
    ): Int {
        val fieldNames = IntArray(action.fieldNames.size)
        for ((index, fieldName) in action.fieldNames.withIndex()) {
            fieldNames[index] = AnnotationReferenceTable.createAnnotationReference(
                builder,
                builder.createString(fieldName),
                0,
                0
            )
        }

        // Vector offsets are added back to front.
        builder.startVector(4, fieldNames.size, 4)
        for (i in fieldNames.size - 1 downTo 0) {
            builder.addOffset(fieldNames[i])
        }
        val fieldNamesOffset = builder.endVector()
        // Only the exclude option is encoded: bit 0 is set when form fields are excluded, and
        // every other bit stays zero.
        val flags = if (action.shouldExcludeFormFields()) 1L else 0L
        builder.startTable(2)
        // Field 1 is read back from vtable slot 6 and field 0 from slot 4, so these indices must
        // match the slots used in readResetFormAction.
        builder.addIntField(1, flags.toInt())
        builder.addOffsetField(0, fieldNamesOffset)
        return builder.endTable()
    }

    @JvmStatic
    fun readResetFormAction(
        resetFormAction: ResetFormActionTable,
        nextActions: java.util.ArrayList<Action>?
    ): ResetFormAction {
        // Vtable slot 4 holds the field references, slot 6 the flags.
        val referencesVector = resetFormAction.fieldOffset(4)
        // A missing vector slot gives length zero and so an empty name list.
        val referencesLength = if (referencesVector != 0) resetFormAction.vectorLength(referencesVector) else 0
        val flagsOffset = resetFormAction.fieldOffset(6)
        val flags = if (flagsOffset != 0) {
            // The flags are a 32-bit int at table position plus slot offset; masking with
            // 0xFFFFFFFF reads them as unsigned, so a set top bit gives 2147483648 rather than a
            // negative value.
            resetFormAction.buffer.getInt(flagsOffset + resetFormAction.position).toLong() and 0xFFFFFFFFL
        } else {
            0L
        }
        // Bit 0 of the flags becomes the boolean argument; other bits are ignored.
        return ResetFormAction(
            ArrayList<String>(referencesLength).apply {
                for (j in 0 until referencesLength) {
                    // Each vector element is a 4-byte offset, so element 2 sits at vectorStart +
                    // 8.
                    val elementPosition = j * 4 + resetFormAction.vectorStart(referencesVector)
                    val reference = AnnotationReferenceTable().apply {
                        // The stored offset is relative to its own position, so adding
                        // elementPosition gives the absolute start of the reference table.
                        assign(resetFormAction.buffer.getInt(elementPosition) + elementPosition, resetFormAction.buffer)
                    }
                    // References without a name are skipped, so the list can be shorter than the
                    // vector.
                    reference.name()?.let { add(it) }
                }
            },
            flags and 1L != 0L,
            nextActions
        )
    }

    @JvmStatic
    fun writeSubmitFormAction(
        builder: BufferBuilder,
        action: SubmitFormAction
    ): Int {
        val fieldNames = IntArray(action.fieldNames.size)
        for ((index, fieldName) in action.fieldNames.withIndex()) {
            fieldNames[index] = AnnotationReferenceTable.createAnnotationReference(
                builder,
                builder.createString(fieldName),
                0,
                0
            )
        }

        // The URL string is written before the vector and table are started, so its offset is
        // ready for field 0.
        val urlOffset = builder.createString(action.uri)
        // Vector offsets are added back to front.
        builder.startVector(4, fieldNames.size, 4)
        for (i in fieldNames.size - 1 downTo 0) {
            builder.addOffset(fieldNames[i])
        }
        val fieldNamesOffset = builder.endVector()
        // Flags are ORed from flagValues, where a flag without an entry adds 0 and an empty set
        // gives 0; for example, GET_METHOD plus XFDF gives 8 or 32 = 40.
        val flags = action.flags.takeIf {
            !it.isEmpty()
        }?.map { flagValues[it] ?: 0L }?.fold(0L) { flags, value -> flags or value }
            ?: 0L

        builder.startTable(3)
        // Unlike the reset action, flags are stored as a 64-bit long in field 2, which is read
        // back from slot 8.
        builder.addLongField(2, flags)
        builder.addOffsetField(1, fieldNamesOffset)
        builder.addOffsetField(0, urlOffset)
        return builder.endTable()
    }

    @JvmStatic
    fun readSubmitFormAction(
        submitFormAction: SubmitFormActionTable,
        nextActions: java.util.ArrayList<Action>?
    ): SubmitFormAction {
        // Vtable slot 4 holds the URL, slot 6 the field references, slot 8 the flags.
        val referencesVector = submitFormAction.fieldOffset(6)
        val referencesLength = if (referencesVector != 0) submitFormAction.vectorLength(referencesVector) else 0
        val urlOffset = submitFormAction.fieldOffset(4)
        val flagsOffset = submitFormAction.fieldOffset(8)
        val flags = if (flagsOffset != 0) submitFormAction.buffer.getLong(flagsOffset + submitFormAction.position) else 0L
        // A missing URL slot passes null to TextEncodings.asString.
        return SubmitFormAction(
            TextEncodings.asString(
                if (urlOffset != 0) submitFormAction.readString(urlOffset + submitFormAction.position) else null
            ),
            ArrayList<String>(referencesLength).apply {
                for (j in 0 until referencesLength) {
                    val elementPosition = j * 4 + submitFormAction.vectorStart(referencesVector)
                    val reference = AnnotationReferenceTable().apply {
                        assign(submitFormAction.buffer.getInt(elementPosition) + elementPosition, submitFormAction.buffer)
                    }
                    reference.name()?.let { add(it) }
                }
            },
            EnumSet.noneOf(SubmitFormActionFlag::class.java)
                .apply {
                    // Each mapped flag whose bit is set is added, and bits without an entry, such
                    // as 1 shl 11, are dropped, so 40 decodes to GET_METHOD and XFDF.
                    for (flag in flagValues) {
                        if (flags and flag.value != 0L) {
                            add(flag.key)
                        }
                    }
                },
            nextActions
        )
    }

    /**
     * Bit position of each submit flag, used both to encode and to decode, so changing a value
     * changes the stored format in both directions; bits 11 and 12 have no entry, and EMBED_FORM
     * uses bit 13 (8192).
     */
    @JvmField
    val flagValues: Map<SubmitFormActionFlag, Long> =
        mapOf(
            SubmitFormActionFlag.INCLUDE_EXCLUDE to 1L,
            SubmitFormActionFlag.INCLUDE_NO_VALUE_FIELDS to (1 shl 1).toLong(),
            SubmitFormActionFlag.EXPORT_FORMAT to (1 shl 2).toLong(),
            SubmitFormActionFlag.GET_METHOD to (1 shl 3).toLong(),
            SubmitFormActionFlag.SUBMIT_COORDINATES to (1 shl 4).toLong(),
            SubmitFormActionFlag.XFDF to (1 shl 5).toLong(),
            SubmitFormActionFlag.INCLUDE_APPEND_SAVES to (1 shl 6).toLong(),
            SubmitFormActionFlag.INCLUDE_ANNOTATIONS to (1 shl 7).toLong(),
            SubmitFormActionFlag.SUBMIT_PDF to (1 shl 8).toLong(),
            SubmitFormActionFlag.CANONICAL_FORMAT to (1 shl 9).toLong(),
            SubmitFormActionFlag.EXCLUDE_NON_USER_ANNOTATIONS to (1 shl 10).toLong(),
            SubmitFormActionFlag.EMBED_FORM to (1 shl 13).toLong()
        )
}
