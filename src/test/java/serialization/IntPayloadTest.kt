/*
 * Encodes IntPayload(5) as an object with a value key, decodes that key through IntPayloadV3 and
 * expects IntPayloadV2 to reject an empty object with SerializationException.
 */
package serialization

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class IntPayloadTest {
    @Test
    fun payloadValueRoundTripsAndIsRequired() {
        val serializer = IntPayload.Companion.serializer()
        assertEquals("""{"value":5}""", Json.encodeToString(serializer, IntPayload(5)))
        assertEquals(7, Json.decodeFromString(IntPayloadV3.Companion.serializer(), """{"value":7}""").value)
        assertTrue(runCatching { Json.decodeFromString(IntPayloadV2.Companion.serializer(), "{}") }.exceptionOrNull() is SerializationException)
    }
}
