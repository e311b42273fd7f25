/*
 * Adapts the font list so built-in fonts always count as available and appear as a tinted icon
 * instead of a name. Other fonts show their name, in italic when not selected. Removal is refused
 * for built-in fonts and for fonts the parent reports as available, so only unavailable fonts can
 * be removed.
 */
package app.ui.inspector

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.fonts.builtin.BuiltInFont
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView
import android.widget.TextView

internal class FontPickerAdapter(
    context: Context,
    parent: RecyclerView,
    defaultFont: Font,
    availableFonts: List<Font>,
    listener: FontPickerInspectorView.FontPickerListener
) : FontListAdapter(context, parent, defaultFont, availableFonts, listener) {

    /**
     * Built-in fonts count as available without consulting the parent check.
     */
    override fun isFontAvailable(font: Font): Boolean {
        return when (font) {
            is BuiltInFont -> true
            else -> super.isFontAvailable(font)
        }
    }

    override fun bindFontItem(viewHolder: FontViewHolder, isSelected: Boolean, font: Font) {
        // The parent binding runs first, and the branches below then change visibility and
        // typeface on top of it.
        super.bindFontItem(viewHolder, isSelected, font)

        when (font) {
            is BuiltInFont -> {
                viewHolder.fontName.isVisible = false
                // Use icon instead of text for built-in fonts.
                ContextCompat.getDrawable(context, font.iconResId)?.apply {
                    // This runs only when the drawable resolves; otherwise the name stays hidden
                    // and fontImage keeps its earlier visibility.
                    viewHolder.fontImage.isVisible = true
                    // The icon is tinted with the hidden name's current text color, so it follows
                    // the same color as text entries.
                    val color = viewHolder.fontName.currentTextColor
                    val wrappedDrawable = DrawableCompat.wrap(this)
                    DrawableCompat.setTint(wrappedDrawable, color)
                    viewHolder.fontImage.setImageDrawable(wrappedDrawable)
                }
            }
            else -> {
                viewHolder.fontName.isVisible = true
                viewHolder.fontImage.isVisible = false
                // Unselected non-built-in fonts are shown in italic, while selected ones keep the
                // typeface the parent binding set.
                if (!isSelected) {
                    viewHolder.fontName.setTypeface(null, Typeface.ITALIC)
                }
            }
        }

        // Match the alpha of the checkmark to the one on the text.
        viewHolder.checkmark.alpha = viewHolder.fontName.alpha
    }

    override fun canRemoveItem(position: Int): Boolean {
        // A position outside the list cannot be removed.
        val font = fonts.getOrNull(position) ?: return false
        return when (font) {
            // We don't allow `BuiltInFont`s or available fonts to be removed.
            is BuiltInFont -> false
            else -> !super.isFontAvailable(font)
        }
    }

    /**
     * The message is just the font's name, whatever the view.
     */
    override fun getMissingFontMessage(view: TextView, font: Font): String {
        return font.name
    }
}
