package app.font

import com.pspdfkit.ui.fonts.Font

import io.reactivex.rxjava3.functions.Function

public class FontFallback(
    private val registry: SystemFontManager,
): Function<List<Font>, Font> {

    /**
     * An empty list, or one without Roboto, gives registry.fallbackFont.
     */
    override fun apply(fonts: List<Font>): Font {
        //Use Roboto if available, the fallback font otherwise
        return SystemFontManager.findFont("Roboto", fonts) ?: registry.fallbackFont
    }
}
