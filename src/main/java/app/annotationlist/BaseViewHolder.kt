package app.annotationlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the annotation list's row holders.
 */
internal open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
