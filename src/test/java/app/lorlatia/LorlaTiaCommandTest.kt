/*
 * Tests LorlaTiaCommandPayload against HostEditor, a NativeContentEditor subclass that records
 * every command it is sent and answers with a fixed result. The first test runs the command even
 * though the content-editing licence check answers false, then parses the faces JSON into
 * Paragraph families. The second test checks which malformed results throw which exception.
 */
package app.lorlatia

import app.annotation.layout.AnnotationToolChecker
import app.model.Paragraph
import com.pspdfkit.exceptions.PSPDFKitException
import com.pspdfkit.internal.jni.NativeContentEditingCommand
import com.pspdfkit.internal.jni.NativeContentEditingResult
import com.pspdfkit.internal.jni.NativeContentEditor
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serialization.LorlaTiaCommandPayload

@RunWith(RobolectricTestRunner::class)
class LorlaTiaCommandTest {
    /** The host's editor: answers the faces command with the given result, recording what it was sent. */
    private class HostEditor(val answer: NativeContentEditingResult) : NativeContentEditor() {
        val sent = mutableListOf<Pair<NativeContentEditingCommand, String>>()
        override fun executeCommand(command: NativeContentEditingCommand, payloadJson: String): NativeContentEditingResult {
            sent += command to payloadJson
            return answer
        }
    }

    @Test
    fun availableFacesAreSentAndParsedBehindTheLicenceCheck() {
        assertFalse(AnnotationToolChecker().canUseFeature(NativeLicenseFeatures.CONTENT_EDITING))
        // The extra key beside id and spans is not part of the model, yet parsing still succeeds,
        // so unknown keys are ignored.
        val json = """[{"id":"Serif","spans":[{"bold":false,"italic":false},{"bold":true,"italic":true}],"extra":1}]"""
        val editor = HostEditor(NativeContentEditingResult(null, json))
        val command = LorlaTiaCommandPayload()
        val families = command.parseResult(command.execute(editor)) as List<*>
        // The command is sent exactly once, as AVAILABLE_FACES with an empty JSON object as its
        // payload.
        assertEquals(NativeContentEditingCommand.AVAILABLE_FACES to "{}", editor.sent.single())
        val serif = families.single() as Paragraph
        assertEquals("Serif", serif.id)
        assertTrue(serif.hasSpan(true, true))
        assertFalse(serif.hasSpan(true, false))
    }

    @Test
    fun nativeErrorsAndEmptyResultsThrow() {
        val command = LorlaTiaCommandPayload()
        // An error string and an empty JSON body each end in PSPDFKitException. Any other
        // exception escaping the loop, or no exception at all, fails the test.
        for (result in listOf(NativeContentEditingResult("no document", "[]"), NativeContentEditingResult(null, ""))) {
            try {
                command.parseResult(result)
                throw AssertionError("no exception for $result")
            } catch (expected: PSPDFKitException) {
            }
        }
        val missingSpans = NativeContentEditingResult(null, """[{"id":"Serif"}]""")
        // A body that decodes but lacks spans is not wrapped: the raw SerializationException comes
        // out.
        assertTrue(runCatching { command.parseResult(missingSpans) }.exceptionOrNull() is kotlinx.serialization.SerializationException)
        assertTrue(LorlaTiaOutcome(null, NativeContentEditingResult("x", null)).hasError())
    }
}
