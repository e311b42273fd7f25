package app.forms.support

import androidx.core.graphics.ColorUtils
import java.util.ArrayList

object ColorPaletteGenerator {
    /**
     * Generate a list of colors that make up a palette from a single color.
     * This is done by varying lightness and hue of the provided color; a color
     * without saturation yields a grey scale instead.
     *
     * @param color the color to generate a palette from
     * @return a list of colors that make a palette
     */
    @JvmStatic
    fun generatePalette(color: Int): ArrayList<Int> {
        val hsl = FloatArray(3)
        ColorUtils.colorToHSL(color, hsl)
        // Zero saturation leaves hue meaningless, so this returns nine greys, lightness 0 to 1 in
        // eighths.
        if (hsl[1] == 0.0f) {
            val palette = ArrayList<Int>()
            val brightStep = 1 / 8f
            var brightness = 0.0f
            for (j in 0..8) {
                val hslVal = FloatArray(3)
                hslVal[2] = brightness
                palette.add(ColorUtils.HSLToColor(hslVal))
                brightness += brightStep
            }
            return palette
        }
        val palette = ArrayList<Int>()
        val maxLightness = 0.9f
        val minLightness = 0.1f
        val defaultLightness = 0.5f
        // A lightness at or beyond 0.1 or 0.9 is replaced by 0.5, leaving room on both sides.
        val startLightness = if (hsl[2] <= minLightness || hsl[2] >= maxLightness) {
            defaultLightness
        } else {
            hsl[2]
        }
        val baseLightnessStep = 0.1f
        val subdivisions = 4
        // With start 0.5 both steps are 0.1, giving nine shades from 0.1 to 0.9 with the start at
        // index 4.
        val brightenStep = (startLightness - baseLightnessStep) / subdivisions
        val darkenStep = (maxLightness - startLightness) / subdivisions

        var lightness = baseLightnessStep
        for (k in 0..8) {
            val hslVal = hsl.copyOf(3)
            hslVal[2] = lightness
            palette.add(ColorUtils.HSLToColor(hslVal))
            val step = if (k < 4) brightenStep else darkenStep
            lightness += step
        }

        // Nine hues from hue-80 to about hue+62 in 160/9 degree steps; adding 360 keeps the
        // remainder non-negative.
        val hueModifier = 160 / 9f
        var baseHueModifier = hsl[0] - 80f

        for (t in 0..8) {
            val hslVal = hsl.copyOf(3)
            hslVal[0] = (baseHueModifier + 360) % 360
            palette.add(ColorUtils.HSLToColor(hslVal))
            baseHueModifier += hueModifier
        }
        return palette
    }

}
