/*
 * Holds the label and checkmark of one font size row. Switches the row between a normal look and a
 * dimmed italic look for the disabled state.
 */
package app.ui.inspector

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pspdfkit.R

internal class FontSizeViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    val fontName: TextView = root.findViewById(R.id.pspdf__font_view)
    val checkmark: ImageView = root.findViewById(R.id.pspdf__font_checkmark)

    fun setEnabledState(isEnabled: Boolean) {
        itemView.isEnabled = isEnabled
        if (isEnabled) {
            // A null typeface makes TextView use the default family in the given style.
            fontName.setTypeface(null, Typeface.NORMAL)
            fontName.alpha = 1.0f
            checkmark.alpha = 1.0f
        } else {
            fontName.setTypeface(null, Typeface.ITALIC)
            fontName.alpha = 0.5f
            checkmark.alpha = 0.5f
        }
    }

}
