/*
 * Feeds the question search list: each row is inflated from item_question_search through data
 * binding and wrapped in a QuestionSearchViewHolder. The holder is built from the binding alone.
 * The question, its position and the CourseViewModel are all passed to it again each time a row is
 * bound.
 */
package com.syvodex.pilottraining.ui.studysession

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.ui.course.CourseViewModel
import com.syvodex.pilottraining.ui.course.QuestionSearchItemBinding
import com.syvodex.pilottraining.util.recyclerview.ArrayAdapter

class QuestionSearchAdapter(
    val viewModel: CourseViewModel
): ArrayAdapter<UserQuizQuestion, QuestionSearchViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionSearchViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding : QuestionSearchItemBinding = DataBindingUtil.inflate<QuestionSearchItemBinding>(
            layoutInflater,
            R.layout.item_question_search,
            parent,
            false
        )

        return QuestionSearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuestionSearchViewHolder, position: Int) {
        // The position is the one in effect at bind time and is stored in the row's binding, so it
        // is only current until the list changes again.
        holder.bind(getItemAtPosition(position), position, viewModel)
    }
}
