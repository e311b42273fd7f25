/*
 * Round-trip tests for action serialization: each action is written into a BufferBuilder, read
 * back through the matching table and compared field by field with what was written. Reset and
 * submit actions go through FormActionSerializer, and hide actions go through
 * HideActionSerializer.
 */
package action.serialization

import buffer.BufferBuilder
import buffer.table.BufferTable
import buffer.table.HideActionTable
import buffer.table.ResetFormActionTable
import buffer.table.SubmitFormActionTable
import com.pspdfkit.annotations.actions.ActionAccessors
import com.pspdfkit.annotations.actions.ResetFormAction
import com.pspdfkit.annotations.actions.SubmitFormAction
import com.pspdfkit.annotations.actions.SubmitFormAction.SubmitFormActionFlag
import model.AnnotationReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.EnumSet

class ActionSerializerTest {

    /** Finishes the builder with the table as root and opens the bytes as the given table. */
    private fun <T : BufferTable> readBack(builder: BufferBuilder, root: Int, table: T): T {
        builder.finish(root)
        val buffer = ByteBuffer.wrap(builder.sizedByteArray()).order(ByteOrder.LITTLE_ENDIAN)
        // The first little-endian int of the finished bytes gives the root table's position, and
        // the table is opened at that position.
        table.init(buffer.getInt(0), buffer)
        return table
    }

    @Test
    fun formActionsSurviveWriteAndRead() {
        val builder = BufferBuilder(16)
        // The second argument is what shouldExcludeFormFields reads back below.
        val reset = ResetFormAction(listOf("name", "street"), true, null)
        val readReset = FormActionSerializer.readResetFormAction(
            readBack(builder, FormActionSerializer.writeResetFormAction(builder, reset), ResetFormActionTable()), null)
        assertEquals(listOf("name", "street"), readReset.fieldNames)
        assertTrue(readReset.shouldExcludeFormFields())

        // Each round trip finishes its own builder with its own root.
        val submitBuilder = BufferBuilder(16)
        // Three flags are set so that the comparison below checks the whole flag set.
        val submit = SubmitFormAction("https://example.invalid/form", listOf("zip"),
            EnumSet.of(SubmitFormActionFlag.GET_METHOD, SubmitFormActionFlag.XFDF, SubmitFormActionFlag.EMBED_FORM), null)
        val readSubmit = FormActionSerializer.readSubmitFormAction(
            readBack(submitBuilder, FormActionSerializer.writeSubmitFormAction(submitBuilder, submit), SubmitFormActionTable()), null)
        assertEquals("https://example.invalid/form", readSubmit.uri)
        assertEquals(listOf("zip"), readSubmit.fieldNames)
        assertEquals(submit.flags, readSubmit.flags)
    }

    @Test
    fun hideActionKeepsReferencesAndHideFlag() {
        val builder = BufferBuilder(16)
        // One reference has a name and one has a null name, so the test checks that both survive
        // along with their page and object numbers.
        val action = ActionAccessors.createHideAction(
            listOf(AnnotationReference("Button1", 2, 17), AnnotationReference(null, 0, 4)), false, null)
        val read = HideActionSerializer.readHideAction(
            readBack(builder, HideActionSerializer.writeHideAction(builder, action), HideActionTable()), null)
        // The action was created with false, so the flag must come back false.
        assertFalse(read.shouldHide())
        assertEquals(listOf(AnnotationReference("Button1", 2, 17), AnnotationReference(null, 0, 4)),
            ActionAccessors.getAnnotationReferences(read))

        // The hide flag is left out when true, and an absent flag reads as true again.
        val shown = BufferBuilder(16)
        // An empty reference list with a true flag must still read back as hiding.
        val hiding = ActionAccessors.createHideAction(emptyList(), true, null)
        assertTrue(HideActionSerializer.readHideAction(
            readBack(shown, HideActionSerializer.writeHideAction(shown, hiding), HideActionTable()), null).shouldHide())
    }
}
