/*
 * Caches the name text, checkmark and image views of one font list row, looked up once from the
 * row layout so the adapter can set them on each bind.
 */
package app.ui.inspector

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pspdfkit.R

internal class FontViewHolder(root: View) : RecyclerView.ViewHolder(root) {

    val fontName: TextView

    val checkmark: View

    val fontImage: ImageView

    init {
        fontName = root.findViewById(R.id.pspdf__font_view)
        checkmark = root.findViewById(R.id.pspdf__font_checkmark)
        fontImage = root.findViewById(R.id.pspdf__fontname_image)
    }

}
