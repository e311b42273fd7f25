/*
 * Lists font sizes with a checkmark on the selected size. When defaultLabel is given, a -1 entry
 * is placed in front and shown with that label in the disabled style. A click reports the size to
 * listener, unchecks the previous row and, if that row is the on-screen -1 entry, removes it.
 */
package app.ui.inspector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pspdfkit.R
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView

internal class FontSizeAdapter(
        context: Context,
        private val recyclerView: RecyclerView,
        initialFontSizes: List<kotlin.Int>,
        private var selectedSize: kotlin.Int?,
        private val defaultLabel: String?,
        private val listener: FontPickerInspectorView.FontSizePickerListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater
    private val sizes: MutableList<kotlin.Int>

    init {
        this.inflater = LayoutInflater.from(context)
        // Example: sizes [8, 12] with a label become [-1, 8, 12], and the -1 entry stands for the
        // default label.
        sizes = if (defaultLabel == null) initialFontSizes.toMutableList() else (listOf(-1) + initialFontSizes).toMutableList()
    }

    override fun getItemCount(): kotlin.Int {
        return sizes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: kotlin.Int) {
        bindSizeItem(holder as FontSizeViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: kotlin.Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.pspdf__view_inspector_font_list_item, parent, false)
        return FontSizeViewHolder(view)
    }

    fun bindSizeItem(viewHolder: FontSizeViewHolder, position: kotlin.Int) {
        val font = sizes[position]
        // Example with sizes [-1, 8, 12]: if selectedSize is 12, only row 2 is checked. If it is
        // 10 or null, no size matches, so the -1 row at position 0 is checked instead.
        if (selectedSize == null || font != selectedSize) {
            if (font != -1 || position != 0 || selectedSize?.let { sizes.contains(it) } == true) {
                viewHolder.checkmark.visibility = View.INVISIBLE
            } else {
                viewHolder.checkmark.visibility = View.VISIBLE
            }
        } else {
            viewHolder.checkmark.visibility = View.VISIBLE
        }

        viewHolder.fontName.text = if (font == -1) defaultLabel else font.toString()
        // Only the -1 row is drawn disabled, yet every row still gets a click listener.
        viewHolder.setEnabledState(font != -1)

        viewHolder.itemView.setOnClickListener { view -> onSizeClicked(font, viewHolder, view) }
        viewHolder.itemView.tag = font
    }

    private fun onSizeClicked(size: kotlin.Int, viewHolder: FontSizeViewHolder, view: View) {
        listener.onFontSelected(size)
        // Uncheck the item.
        val oldIndex = if (selectedSize == null) 0 else sizes.indexOf(selectedSize)
        val viewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(oldIndex)
        val oldSelectedItem = viewHolderForAdapterPosition as? FontSizeViewHolder
        if (oldSelectedItem != null) {
            oldSelectedItem.checkmark.visibility = View.INVISIBLE
            // The -1 entry is dropped once the user picks a new size, but only when its row is on
            // screen. Otherwise it is just rebound without a checkmark.
            if (sizes[oldIndex] == -1) {
                try {
                    sizes.removeAt(oldIndex)
                    notifyItemRemoved(oldIndex)
                } catch (e: Exception) {}

            }
        } else {
            notifyItemChanged(oldIndex)
        }
        // Check the new one.
        selectedSize = size
        viewHolder.checkmark.visibility = View.VISIBLE
    }
}
