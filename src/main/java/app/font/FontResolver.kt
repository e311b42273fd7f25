package app.font

import android.graphics.Typeface

import app.core.SdkSingletons

import com.pspdfkit.annotations.FreeTextAnnotation

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

public fun SystemFontManager.resolveTypeface(annotation: FreeTextAnnotation): Maybe<Typeface> {
    //Default/fallback font
    val typeface: Maybe<Typeface> = defaultFont.flatMapMaybe(TypefaceMapper)

    //No font name? Default
    val fontName = annotation.fontName ?: return typeface

    val font = getFontByName(fontName) ?: return typeface

    // A lookup can return a family whose name differs from the requested one; then the family file
    // with the requested name is used.
    if (font.name != fontName) {
        //Look for the family's file that is named after the requested font.
        val file = font.fontFiles.firstOrNull { f -> f.nameWithoutExtension == annotation.fontName }
        if (file != null) {
            // Deferred until subscription and run on the io scheduler, because createFromFile
            // reads the file.
            return Maybe.fromCallable {
                //IO
                loadTypeface(file)
            }.subscribeOn(SdkSingletons.getSessionState().let { Schedulers.io() })
        }
        return typeface
    }
    // Uses the font's own typeface, falling back to the default when it has none.
    return font.defaultTypeface.let { if (it != null) Maybe.just(it) else Maybe.empty<Typeface>() }
        .switchIfEmpty(typeface)
}

//Reads the font file; must not be called on the main thread.
private fun loadTypeface(file: File): Typeface {
    return Typeface.createFromFile(file)
}
