/*
 * Binds one category row: it shows the category, syncs the checkbox with category.checked, and
 * sends both checkbox toggles and row taps to the view model's onCategoryChanged with the
 * category's uuid.
 */
package com.syvodex.pilottraining.ui.studysession

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.ui.categories.CategoryCellBinding

class CategoryViewHolder(
    private val binding: CategoryCellBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(category: UserCategory) {
        binding.item = category
        binding.categoryRow.setOnClickListener(null)
        // Listeners are cleared before isChecked is set, so restoring a recycled checkbox's state
        // doesn't fire the previous row's listener and toggle another category.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = category.checked
        binding.checkBox.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            binding.vm!!.onCategoryChanged(category.uuid)
        }
        binding.categoryRow.setOnClickListener {
            binding.vm!!.onCategoryChanged(category.uuid)
        }
        binding.executePendingBindings()
    }

}
