package app.font

import android.graphics.Typeface
import com.pspdfkit.ui.fonts.Font
import io.reactivex.rxjava3.core.Single

/** The fonts known to the SDK; starts from the given list. */
class SystemFontManager(val fonts: List<Any?>) {
    /** The first known font, or Android's default typeface under its name, Roboto. */
    @JvmField
    val defaultFont: Single<Font> =
        Single.fromCallable { fonts.filterIsInstance<Font>().firstOrNull() ?: Font("Roboto", Typeface.DEFAULT) }.cache()

    /** Every known font. */
    val availableFonts: Single<List<Font>> = Single.fromCallable { fonts.filterIsInstance<Font>() }

    fun getFontByName(name: String): Font? = fonts.filterIsInstance<Font>().firstOrNull { it.name.equals(name, ignoreCase = true) }

    /** The font used when none of the known fonts fits: Android's default typeface under the name Roboto. */
    val fallbackFont: Font = Font("Roboto", Typeface.DEFAULT)

    companion object {
        /** The font of the given name in the list, ignoring case, or null. */
        @JvmStatic
        fun findFont(name: String, fonts: List<Font>): Font? = fonts.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
