/*
 * Binds a UserCourseGroup and its listener into one inflated group row and applies them at once,
 * so a reused row shows the new group immediately.
 */
package com.syvodex.pilottraining.ui.component

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.syvodex.pilottraining.data.model.UserCourseGroup

class NestedViewHolder(private val binding: NestedBinding, private val context: Context) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: UserCourseGroup, listener: NestedListener) {
        binding.item = model
        binding.listener = listener
        binding.executePendingBindings()
    }
}
