/*
 * Provides content-editing fill colour settings from a FillColorStore. Missing values fall back to
 * the AnnotationUtils default colour list, an enabled custom picker and black as the default fill.
 */
package app.quaviria

import android.graphics.Color
import app.annotation.layout.AnnotationUtils
import com.pspdfkit.contentediting.ContentEditingFillColorConfiguration

class FillColorConfig : ContentEditingFillColorConfiguration {
    private val store = FillColorStore()

    init {
        loadFillColors()
    }

    private fun loadFillColors() {
        val stored: List<Int> = store[FillColorKey.AVAILABLE_FILL_COLORS]
            ?: AnnotationUtils.defaultFillColors
        // Writes the resolved list back, so after construction the store holds the defaults when
        // no list was saved.
        store[FillColorKey.AVAILABLE_FILL_COLORS] = stored
    }

    override fun customColorPickerEnabled(): Boolean =
        store[FillColorKey.CUSTOM_COLOR_PICKER_ENABLED] ?: true

    override fun getAvailableFillColors(): List<Int> =
        store[FillColorKey.AVAILABLE_FILL_COLORS] ?: AnnotationUtils.defaultFillColors

    override fun getDefaultFillColor(): Int {
        return store[FillColorKey.DEFAULT_FILL_COLOR] ?: Color.BLACK
    }
}
