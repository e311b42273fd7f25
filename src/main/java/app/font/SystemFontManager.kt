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

    fun getFontByName(name: String): Font? = fonts.filterIsInstance<Font>().firstOrNull { it.name.equals(name, ignoreCase = true) }
}
