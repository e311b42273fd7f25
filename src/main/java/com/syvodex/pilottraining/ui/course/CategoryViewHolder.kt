/*
 * Binds one category cell, routing both a row tap and a checkbox change to the view model's
 * onCategoryChanged with the category's uuid.
 */
package com.syvodex.pilottraining.ui.course

import androidx.recyclerview.widget.RecyclerView
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.ui.categories.CategoryCellBinding

class CategoryViewHolder(private val binding: CategoryCellBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(category: UserCategory) {
        binding.item = category
        // Listeners are cleared before isChecked is set, so a recycled cell doesn't fire the
        // previous category's handler on the state change.
        binding.categoryRow.setOnClickListener(null)
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = category.checked
        binding.checkBox.setOnCheckedChangeListener { _, _ ->
            binding.vm!!.onCategoryChanged(category.uuid)
        }
        binding.categoryRow.setOnClickListener {
            binding.vm!!.onCategoryChanged(category.uuid)
        }
        binding.executePendingBindings()
    }
}
