/*
 * Fills one question search row by setting the view model, the question and its position on the
 * binding, then setting the check indicator from the view model's selection state.
 */
package com.syvodex.pilottraining.ui.studysession

import androidx.recyclerview.widget.RecyclerView
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.ui.course.CourseViewModel
import com.syvodex.pilottraining.ui.course.QuestionSearchItemBinding

class QuestionSearchViewHolder(private val binding: QuestionSearchItemBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(userQuizQuestion: UserQuizQuestion, position: Int, viewModel: CourseViewModel) {

        binding.setVm(viewModel)
        binding.item = userQuizQuestion
        binding.position = position
        // Selection is read from the view model on every bind rather than kept in the holder, so a
        // recycled row never shows the previous question's check state.
        binding.selectedIndicator.isChecked = viewModel.isQuestionSelected(userQuizQuestion)
        // Applying the bindings immediately makes the row show this question before RecyclerView
        // measures and draws it.
        binding.executePendingBindings()
    }

}
