package app.annotation.layout

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/** Colour helpers for drawables. */
object ColorUtils2 {
    /** [color] with its alpha set to [alpha] (0 to 1). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Float): Int = ColorUtils.setAlphaComponent(color, (alpha.coerceIn(0f, 1f) * 255).toInt())

    /** A darker shade of [color] for its border: a fifth of the way to black. */
    @JvmStatic
    fun getBorderTint(color: Int): Int = ColorUtils.blendARGB(color, Color.BLACK, 0.2f)
}
