/*
 * Lists fonts in a RecyclerView with a checkmark on the selected one. bindItem asks
 * isFontAvailable and bindFontItem how each row looks and wires clicks only for available fonts. A
 * click reports the font to listener, clears the previous checkmark, and marks the clicked row.
 * Subclasses can override availability, the missing-font text and canRemoveItem, which decides
 * whether the previously selected entry is dropped from the list.
 */
package app.ui.inspector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotation.layout.ResourceUtils
import app.core.SdkSingletons
import com.pspdfkit.R
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView

internal open class FontListAdapter(
    protected val context: Context, private val recyclerView: RecyclerView, defaultFont: Font,
    initialFonts: List<Font>, private val listener: FontPickerInspectorView.FontPickerListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A new mutable copy, so entries can be removed without touching the caller's list.
     */
    protected val fonts: MutableList<Font> = initialFonts.toMutableList()
    private var selectedFont: Font = defaultFont
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): kotlin.Int {
        return fonts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: kotlin.Int) {
        bindItem(holder as FontViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: kotlin.Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.pspdf__view_inspector_font_list_item, parent, false)
        return FontViewHolder(view)
    }

    /**
     * By default a font counts as available when it has a default typeface.
     */
    open fun isFontAvailable(font: Font): Boolean {
        return font.defaultTypeface != null
    }

    fun bindItem(viewHolder: FontViewHolder, position: kotlin.Int) {
        val font = fonts[position]
        viewHolder.fontName.typeface = font.defaultTypeface

        val isAvailable = isFontAvailable(font)
        bindFontItem(viewHolder, isAvailable, font)

        // The checkmark is set on every bind because recycled holders may still show one from
        // another font.
        viewHolder.checkmark.visibility = if (font == selectedFont) View.VISIBLE else View.INVISIBLE

        if (isAvailable) {
            viewHolder.itemView.setOnClickListener { onFontClicked(font, viewHolder, it) }
        }
        viewHolder.itemView.tag = font
    }

    private fun onFontClicked(font: Font, viewHolder: FontViewHolder, view: View) {
        // The listener hears of the choice before the adapter updates its own selection.
        listener.onFontSelected(font)
        // Uncheck the item.
        val oldIndex = fonts.indexOf(selectedFont)
        val viewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(oldIndex)
        val oldSelectedItem = viewHolderForAdapterPosition as? FontViewHolder
        if (oldSelectedItem != null) {
            oldSelectedItem.checkmark.visibility = View.INVISIBLE
            // Removal is attempted only when the old row is on screen and canRemoveItem agrees.
            // With the default canRemoveItem, which returns false, that never happens.
            if (canRemoveItem(oldIndex)) {
                try {
                    fonts.removeAt(oldIndex)
                    notifyItemRemoved(oldIndex)
                } catch (e: Exception) {}

            }
        } else {
            // The old row is not laid out, so a rebind is scheduled. bindItem then hides its
            // checkmark, because selectedFont has changed by then.
            notifyItemChanged(oldIndex)
        }
        selectedFont = font
        viewHolder.checkmark.visibility = View.VISIBLE
    }

    open fun getMissingFontMessage(view: TextView, font: Font): String {
        return SdkSingletons.getLocalizationListener().getLocalizedString(context, R.string.pspdf__font_missing,
            ResourceUtils.getLocale(context), view, *arrayOf<Any>(font.name))
    }

    open fun bindFontItem(viewHolder: FontViewHolder, isAvailable: Boolean, font: Font) {
        if (isAvailable) {
            viewHolder.fontName.text = font.name
            viewHolder.fontName.alpha = 1.0f
            viewHolder.itemView.isEnabled = true
        } else {
            // Unavailable fonts show the missing-font message, faded and disabled.
            viewHolder.fontName.text = getMissingFontMessage(viewHolder.fontName, font)
            viewHolder.fontName.alpha = 0.5f
            viewHolder.itemView.isEnabled = false
        }
    }

    /**
     * Hook for subclasses. Returning true lets onFontClicked drop the previously selected entry.
     */
    open fun canRemoveItem(onAdapterPosition: kotlin.Int): Boolean {
        return false
    }
}
