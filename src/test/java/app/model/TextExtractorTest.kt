package app.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TextExtractorTest {
    private fun run(index: Int, text: String, color: String = "") =
        """{"index":$index,"start":{"x":0,"y":0},"end":{"x":9,"y":1},"text":"$text","bold":false,"italic":true,"underlined":false$color}"""

    /** What the native text extraction hands back: pages of styled lines, decoded and joined in page order. */
    @Test
    fun pageTextIsDecodedAndJoined() {
        val json = """{"spans":[{"lines":[${run(0, "Hel")},${run(1, "lo\n", ",\"color\":4278190335")},${run(2, "world")}],
            "size":{"bottom":612,"top":792},"origin":{"x":0,"y":0}}]}"""
        val extraction = Json.decodeFromString(Line.Companion.serializer(), json)
        val page = extraction.spans.single() as Page2
        assertEquals("Hello\nworld", TextExtractor(page).toString())
        assertEquals(11, page.charCount)
        assertEquals(792f, page.size.y)
        assertEquals(4278190335u, page.lines[1].color)
        assertNull(page.lines[0].color)
        // The line at which the running length reaches the offset, else the last.
        assertEquals(0, page.getLine(0).index)
        assertEquals(1, page.getLine(3).index)
        assertEquals(2, page.getLine(99).index)
        // Encoded and decoded again, the page keeps its text.
        val again = Json.decodeFromString(Page2.Companion.serializer(), Json.encodeToString(Page2.Companion.serializer(), page))
        assertEquals("Hello\nworld", TextExtractor(again).toString())
    }

    @Test
    fun aRunWithoutItsTextIsRefused() {
        val broken = run(0, "x").replace(""""text":"x",""", "")
        assertTrue(runCatching { Json.decodeFromString(StyledText.Companion.serializer(), broken) }.exceptionOrNull() is SerializationException)
    }
}
