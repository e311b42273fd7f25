/*
 * Holds one annotation row's views, looked up once when the holder is created.
 */
package app.annotationlist

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.pspdfkit.R

internal class AnnotationViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val iconView: ImageView = itemView.findViewById(R.id.pspdf__annotation_list_item_icon)
    val titleView: TextView = itemView.findViewById(R.id.pspdf__annotation_list_item_title)
    val infoView: TextView = itemView.findViewById(R.id.pspdf__annotation_list_item_info)
    /**
     * Each lookup is assigned to a non-null type, so a layout missing one of these ids fails when
     * the holder is constructed.
     */
    val deleteButton: ImageButton = itemView.findViewById(R.id.pspdf__annotation_list_delete)
    val dragHandle: ImageView = itemView.findViewById(R.id.pspdf__annotation_list_drag_handle)
}
