/*
 * Turns a Font into a Maybe of its default typeface, empty when there is none, for use in RxJava
 * flatMapMaybe chains.
 */
package app.font

import android.graphics.Typeface

import com.pspdfkit.ui.fonts.Font

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

public object TypefaceMapper : Function<Font, Maybe<Typeface>> {

    override fun apply(font: Font): Maybe<Typeface> {
        return font.defaultTypeface.let {
            if (it != null) Maybe.just(it) else Maybe.empty()
        }
    }
}
