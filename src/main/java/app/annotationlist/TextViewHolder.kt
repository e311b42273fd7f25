/*
 * Wraps a row whose root view must itself be a TextView, or the cast throws.
 */
package app.annotationlist

import android.view.View
import android.widget.TextView

internal class TextViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val textView: TextView = itemView as TextView
}
