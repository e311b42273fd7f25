/*
 * Holds the binding for one history row. bind sets the view model and the quiz item, then runs
 * executePendingBindings so the new values are applied at once rather than on a later frame.
 */
package com.syvodex.pilottraining.ui.course

import androidx.recyclerview.widget.RecyclerView
import com.syvodex.pilottraining.data.model.UserQuiz

internal class LearningHistoryViewHolder(private val binding: HistoryItemDetailBinding,
                                          private val viewModel: CourseViewModel) : RecyclerView.ViewHolder(binding.root) {


    fun bind(item: UserQuiz) {
        binding.vm = viewModel
        binding.item = item
        binding.executePendingBindings()

    }
}
