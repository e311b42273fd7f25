package app.quaviria

/** A typed key of the fill-colour settings in [FillColorStore]. */
class FillColorKey<T> private constructor(val name: String) {
    companion object {
        @JvmField val AVAILABLE_FILL_COLORS = FillColorKey<List<Int>>("available_fill_colors")
        @JvmField val CUSTOM_COLOR_PICKER_ENABLED = FillColorKey<Boolean>("custom_color_picker_enabled")
        @JvmField val DEFAULT_FILL_COLOR = FillColorKey<Int>("default_fill_color")
    }
}
