package theme

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

/**
 * The accent colour of the context's theme, used for drawing helpers such as smart guides and snap
 * crosses.
 */
class AccentColorProvider(private val context: Context) {

    fun accentColor(): Int {
        val value = TypedValue()
        // A theme without an accent colour falls back to a visible blue.
        return if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)) value.data else FALLBACK_ACCENT
    }

    private companion object {
        val FALLBACK_ACCENT = Color.rgb(0x1E, 0x88, 0xE5)
    }
}
