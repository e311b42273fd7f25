/*
 * Holds one inflated category row and pushes a category and its quiz into that row's binding.
 */
package com.syvodex.pilottraining.ui.learninghistory

import androidx.recyclerview.widget.RecyclerView
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserQuiz

internal class LearningHistoryCategoryViewHolder(private val binding: LearningHistoryCategoryFragmentItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UserCategory, userQuiz: UserQuiz) {
        binding.item = item
        binding.userQuiz = userQuiz
        // Running pending bindings now makes a recycled row show its new values right away instead
        // of on the next frame.
        binding.executePendingBindings()
    }
}
