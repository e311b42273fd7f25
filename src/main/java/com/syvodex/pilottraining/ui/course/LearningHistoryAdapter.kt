/*
 * Turns a list of UserQuiz items into rows inflated from item_history_detail, and gives each row's
 * holder the shared CourseViewModel. On bind, the item at the position is read through the
 * ArrayAdapter base and passed to the holder.
 */
package com.syvodex.pilottraining.ui.course

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.util.recyclerview.ArrayAdapter

internal class LearningHistoryAdapter(val viewModel: CourseViewModel) : ArrayAdapter<UserQuiz, LearningHistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearningHistoryViewHolder {
        val binding: HistoryItemDetailBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_history_detail,
            parent,
            false)

        // The adapter's own view model is reused for every holder it creates.
        return LearningHistoryViewHolder(binding, viewModel)
    }


    override fun onBindViewHolder(holder: LearningHistoryViewHolder, position: Int) {
        val item = getItemAtPosition(position)
        holder.bind(item)
    }

}
