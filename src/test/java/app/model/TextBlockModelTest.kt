/*
 * Tests TextBlock2 and its content model on the block built by ContentBlocks. It covers decoding
 * through an EditingPayloadBase command, text offsets and line lookup, the frame, styling and edit
 * data, a JSON round trip, and the refusal of an incomplete region.
 */
package app.model

import android.graphics.RectF
import app.model2.toEditData
import com.pspdfkit.internal.jni.NativeContentEditingCommand
import com.pspdfkit.internal.jni.NativeContentEditingResult
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serialization.EditingPayloadBase

@RunWith(RobolectricTestRunner::class)
class TextBlockModelTest {
    /** An editing command: its answer is decoded as a content block. */
    private val command = object : EditingPayloadBase() {
        override fun getCommand() = NativeContentEditingCommand.AVAILABLE_FACES
        override fun getPayload(): Any = Unit
        @Suppress("UNCHECKED_CAST")
        override fun getPayloadSerializer() = Unit.serializer() as KSerializer<Any>
    }

    @Test
    fun aTextBlockIsDecodedLaidOutAndStyled() {
        val content = command.parseResult(NativeContentEditingResult(null, ContentBlocks.json())) as ContentBlock
        val block = TextBlock2(UUID(0, 7), content)
        assertEquals("Hello worldAgain", block.text)
        assertEquals(listOf(0, 0, 1, 1), listOf(0, 10, 11, 99).map(block::lineIndexAt))
        assertEquals("world", block.charInfoAt(6, false).span!!.text)
        // Left is the origin x 10 and right is 10 plus the last run's end, 30 + 25, giving 65. Top
        // is 700 + 9 = 709 and bottom is 680 − 3 = 677, taken from the two lines' origins and
        // sizes.
        assertEquals(RectF(10f, 709f, 65f, 677f), content.frame.pageRect)
        // Bold differs across the runs, so it stays unset; face and size come from the block's styles.
        assertEquals(InspectorValues("Helvetica", 12f, null, null, false), block.styleOf(content))
        val editData = block.toEditData()
        // The default selection string 1,4 becomes page origin left 1 and top 4 on page 2.
        assertEquals(listOf(2, 4, 1), listOf(editData.pageIndex, editData.pageOrigin.top, editData.pageOrigin.left))
        // A style set at the caret is what the text typed there next takes.
        content.applyDocument(Document(block.withStyle(InspectorValues(isItalic = true))))
        assertEquals(true, block.activeStyle().isItalic)
        val again = Json.decodeFromString(TextBlock2.serializer(), Json.encodeToString(TextBlock2.serializer(), block))
        // After encoding and decoding, the id, the document's page index and the italic caret
        // style are all kept.
        assertEquals(listOf(block.id(), 4, true), listOf(again.id(), again.content.document().pages!!.index, again.activeStyle().isItalic))
    }

    @Test
    fun aRegionWithoutItsImageIsRefused() {
        val region = """{"id":"${UUID(0, 1)}","block":{"anchor":{"x":1,"y":2},"globalEffects":{"amount":1,"visible":true}}}"""
        assertTrue(runCatching { Json.decodeFromString(RegionSerializer, region) }.exceptionOrNull() is SerializationException)
    }
}
