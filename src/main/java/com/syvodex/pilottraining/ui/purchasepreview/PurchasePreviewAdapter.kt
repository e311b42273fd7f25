/*
 * Adapts a list of UserCourse items for a RecyclerView, inflating item_course_preview with data
 * binding for each row and handing each item to PurchasePreviewViewHolder to bind.
 */
package com.syvodex.pilottraining.ui.purchasepreview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.util.recyclerview.ArrayAdapter

internal class PurchasePreviewAdapter : ArrayAdapter<UserCourse, PurchasePreviewViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchasePreviewViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_course_preview,
            parent,
            false
        )
        // The generic inflate is cast to the binding type the holder needs, which relies on the
        // layout producing that binding class.
        return PurchasePreviewViewHolder(binding as PurchasePreviewCellBinding)
    }

    override fun onBindViewHolder(holder: PurchasePreviewViewHolder, position: Int) {
        // Looks up the item by adapter position in the list held by ArrayAdapter.
        holder.bind(this.getItemAtPosition(position))
    }
}
