/*
 * Feeds the stamp picker's grid. Each row is a StampViewHolder inflated from the stamp list-item
 * layout. The count and each binding read picker.items at call time, so the picker must call
 * notifyDataSetChanged after it replaces its items.
 */
package velrofen

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pspdfkit.R

internal class StampAdapter constructor(val picker: VelroFenView, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = picker.items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StampViewHolder).bind(picker.items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view =
            layoutInflater.inflate(R.layout.pspdf__stamps_picker_list_item, parent, false)
        // The cast in onBindViewHolder relies on this being the only holder type created.
        return StampViewHolder(this, view)
    }
}
