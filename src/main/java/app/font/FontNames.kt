/*
 * Tests a font name against fixed prefixes and one substring to tell whether it counts as a system
 * font.
 */
package app.font

public object FontNames {

    public fun isSystemFont(fontName: String): Boolean {
        // Only these first two prefixes match case-insensitively.
        if (fontName.startsWith("Noto", true)) {
            return true
        }
        if (fontName.startsWith("DroidSans", true)) {
            return true
        }
        if (fontName.contains("Clock")) {
            return true
        }
        return fontName.startsWith("RobotoNum") || fontName.startsWith("SEC") || fontName.startsWith(
            "Samsung"
        )
    }

}
