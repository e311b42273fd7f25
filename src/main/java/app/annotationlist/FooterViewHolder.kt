/*
 * Holds the footer row's text and progress bar. The bar starts INVISIBLE, so it stays hidden but
 * still keeps its layout space.
 */
package app.annotationlist

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.pspdfkit.R

internal class FooterViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val footerText: TextView = itemView.findViewById(R.id.pspdf__pager_list_view_footer)
    val progressBar: ProgressBar = itemView.findViewById(R.id.pspdf__pager_list_view_footer_progress_bar)

    init {
        progressBar.visibility = View.INVISIBLE
    }
}
