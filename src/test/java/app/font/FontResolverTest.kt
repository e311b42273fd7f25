/*
 * Tests that a free-text annotation's typeface is resolved through SystemFontManager, and tests
 * the FontFallback and FontNames helpers. The manager's list starts with Mono, which is why
 * MONOSPACE is what a missing or unknown font name resolves to.
 */
package app.font

import android.graphics.RectF
import android.graphics.Typeface
import app.fonts.builtin.CourierFont
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.ui.fonts.Font
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FontResolverTest {
    private val serif = Font("Serif", Typeface.SERIF)
    private val manager = SystemFontManager(listOf(Font("Mono", Typeface.MONOSPACE), serif, CourierFont.INSTANCE))

    /**
     * The helper builds a free-text annotation on page 0. Its RectF runs from top 100 to bottom 0,
     * and only its font name varies between calls.
     */
    private fun annotation(fontName: String?) = FreeTextAnnotation(0, RectF(0f, 100f, 100f, 0f), "text").apply { this.fontName = fontName }

    @Test
    fun freeTextTypefaceComesFromItsNamedFontOrTheDefaultFont() {
        assertSame(Typeface.SERIF, manager.resolveTypeface(annotation("Serif")).blockingGet())
        // No font name, or one that no known font has: the manager's default (first) font.
        assertSame(Typeface.MONOSPACE, manager.resolveTypeface(annotation(null)).blockingGet())
        assertSame(Typeface.MONOSPACE, manager.resolveTypeface(annotation("Unknown")).blockingGet())
    }

    @Test
    fun fallbackPrefersRobotoAndSystemFontsAreToldApart() {
        val roboto = Font("Roboto")
        // Roboto wins even though it is second in the list. With an empty list, the fallback still
        // returns a font named Roboto.
        assertSame(roboto, FontFallback(manager).apply(listOf(serif, roboto)))
        assertEquals("Roboto", FontFallback(manager).apply(emptyList()).name)
        // "notoSans" and "CarroisGothicClock" count as system font names, while "samsungOne" does
        // not.
        assertTrue(FontNames.isSystemFont("notoSans"))
        assertTrue(FontNames.isSystemFont("CarroisGothicClock"))
        assertFalse(FontNames.isSystemFont("samsungOne"))
        assertEquals("Courier", CourierFont.INSTANCE.name)
    }
}
