/*
 * Adapter that inflates a history category row for each UserCategory held by the ArrayAdapter base
 * class. It binds each row together with the quiz supplied at construction. Every row receives the
 * same quiz, so a row layout can combine its own category with quiz-wide values.
 */
package com.syvodex.pilottraining.ui.learninghistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.util.recyclerview.ArrayAdapter

internal class LearningHistoryCategoriesItemAdapter(val userQuiz:UserQuiz)
    : ArrayAdapter<UserCategory, LearningHistoryCategoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearningHistoryCategoryViewHolder {
        val binding = DataBindingUtil.inflate<LearningHistoryCategoryFragmentItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_history_category, parent, false)
        return LearningHistoryCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LearningHistoryCategoryViewHolder, position: Int) {
        holder.bind(getItemAtPosition(position), userQuiz)
    }
}
