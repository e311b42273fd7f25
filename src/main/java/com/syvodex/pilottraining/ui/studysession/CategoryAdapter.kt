/*
 * Feeds a list of UserCategory items into a RecyclerView: each new holder inflates item_category
 * as a CategoryCellBinding and is given the shared CourseViewModel, and binding a position passes
 * that position's category to CategoryViewHolder.bind.
 */
package com.syvodex.pilottraining.ui.studysession

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.ui.categories.CategoryCellBinding
import com.syvodex.pilottraining.ui.course.CourseViewModel
import com.syvodex.pilottraining.util.recyclerview.ArrayAdapter

class CategoryAdapter(val viewModel: CourseViewModel) :
    ArrayAdapter<UserCategory, CategoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // The cast throws ClassCastException if item_category inflates to any binding class other
        // than CategoryCellBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_category, parent, false
        ) as CategoryCellBinding
        // Set once per holder, so a recycled row keeps reporting changes to this same view model.
        binding.vm = viewModel
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(getItemAtPosition(position))
    }
}
