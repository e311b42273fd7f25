/*
 * Lists UserCourseGroup items. Each row inflates item_horizontal_group through data binding and
 * hands its item and the shared listener to a NestedViewHolder. Updates are diffed by
 * NestedDiffCallback, which matches rows by name.
 */
package com.syvodex.pilottraining.ui.component

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.UserCourseGroup

class NestedAdapter(
    val context: Context,
    val listener: NestedListener

) : ListAdapter<UserCourseGroup, NestedViewHolder>(NestedDiffCallback(context)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NestedViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<NestedBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_horizontal_group,
            parent,
            false
        )
        return NestedViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: NestedViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }
}
