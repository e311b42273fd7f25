package app.tools

/** What the content-editing inspector sets on the text being edited. */
interface EditableContent {
    /** The font sizes (in points) offered for the text. */
    val availableFontSizes: List<Int>

    fun setBold(isBold: Boolean)

    fun setItalic(isItalic: Boolean)

    fun setFontSize(sizeInPt: Float)

    fun setFaceName(name: String)

    fun setFontColor(color: Int)
}
