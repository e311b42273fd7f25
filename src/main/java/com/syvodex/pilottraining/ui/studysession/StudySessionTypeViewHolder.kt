/*
 * Binds a study session type row to the shared view model and item, and stores the binding on the
 * item.
 */
package com.syvodex.pilottraining.ui.studysession

import androidx.recyclerview.widget.RecyclerView
import com.syvodex.pilottraining.ui.course.CourseViewModel

class StudySessionTypeViewHolder(private val binding: StudySessionTypeItemBinding, private val viewModel: CourseViewModel) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CourseViewModel.StudySessionTypeItem) {
        binding.vm = viewModel
        binding.item = item
        item.binding = binding

        // Clearing the listener stops a recycled row's old listener from firing when isChecked is
        // set below.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = item.isSelected
        binding.executePendingBindings()
    }
}
