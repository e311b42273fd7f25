package app.model

import java.util.UUID
import kotlinx.serialization.json.Json

/** Text blocks as the native content editor answers them, for the content-editing tests. */
object ContentBlocks {
    private fun run(index: Int, x: Int, width: Int, text: String, bold: Boolean) =
        """{"index":$index,"start":{"x":$x,"y":0},"end":{"x":$width,"y":0},"text":"$text","bold":$bold,"italic":false,"underlined":false}"""

    /** Page 2: "Hello " (bold) and "world" on one line, "Again" (bold) on the next; [selection] is "left,top" or a cursor index. */
    fun json(selection: String = "1,4") = """{"pageIndex":2,${if (',' in selection)
        """"pageOrigin":{"left":${selection.substringBefore(',')},"top":${selection.substringAfter(',')},"label":"sel"}"""
        else """"pageRect":{"index":$selection,"bounds":{"bottom":3,"top":9},"margin":{"x":0,"y":0}}"""},
        "textLayout":{"spans":[
          {"lines":[${run(0, 0, 30, "Hello ", true)},${run(1, 30, 25, "world", false)}],"size":{"bottom":3,"top":9},"origin":{"x":10,"y":700}},
          {"lines":[${run(2, 0, 20, "Again", true)}],"size":{"bottom":3,"top":9},"origin":{"x":10,"y":680}}]},
        "document":{"styles":{"fontName":"Helvetica","sizeInPt":12.0}}}"""

    fun textBlock(selection: String = "1,4") = TextBlock2(UUID(0, 7),
        Json.decodeFromString(ContentBlock.serializer(), json(selection)))
}
