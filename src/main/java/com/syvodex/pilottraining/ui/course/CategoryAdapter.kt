/*
 * RecyclerView adapter that shows user categories as item_category cells, each bound to the shared
 * course view model.
 */
package com.syvodex.pilottraining.ui.course

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.ui.categories.CategoryCellBinding
import com.syvodex.pilottraining.util.recyclerview.ArrayAdapter

class CategoryAdapter(val viewModel: CourseViewModel) :
    ArrayAdapter<UserCategory, CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            DataBindingUtil.inflate<CategoryCellBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_category,
                parent,
                false
            )
        // The view model is set once per created cell, and holders rely on it being non-null when
        // their click handlers fire.
        binding.vm = viewModel

        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // Binding is left to the holder, which replaces its listeners for the new category.
        val category = getItemAtPosition(position)
        holder.bind(category)
    }
}
