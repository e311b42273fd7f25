/*
 * Decodes a BitmapPayload from JSON that holds only pageKey, expects uuid and thumbnail to keep
 * their defaults and the re-encoding to match the input, and expects a start point lacking y to
 * fail decoding.
 */
package serialization

import java.util.UUID
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class BitmapPayloadTest {
    @Test
    fun pageKeyIsReadAndWrittenAndTheRestStartsEmpty() {
        val json = """{"pageKey":{"start":{"x":1,"y":2},"end":{"x":30,"y":40}}}"""
        val payload = Json.decodeFromString(BitmapPayload.Companion.serializer(), json)
        assertEquals(30, payload.pageKey.end.x)
        assertEquals(UUID(0L, 0L), payload.uuid)
        assertNull(payload.thumbnail)
        // Default Json leaves out properties at their default values, so only pageKey is written
        // and the text matches.
        assertEquals(json, Json.encodeToString(BitmapPayload.Companion.serializer(), payload))
        assertTrue(runCatching { Json.decodeFromString(BitmapPayload.Companion.serializer(), """{"pageKey":{"start":{"x":1},"end":{"x":3,"y":4}}}""") }
            .exceptionOrNull() is SerializationException)
    }
}
