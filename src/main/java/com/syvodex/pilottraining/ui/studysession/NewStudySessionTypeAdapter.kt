/*
 * Supplies RecyclerView rows for study-session type choices, each inflated from
 * item_study_session_type through data binding. The CourseViewModel is handed to every
 * StudySessionTypeViewHolder once, at creation. When a row is bound, only the item at that
 * position in the ArrayAdapter's list is passed to the holder.
 */
package com.syvodex.pilottraining.ui.studysession

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.course.CourseViewModel
import com.syvodex.pilottraining.util.recyclerview.ArrayAdapter

class NewStudySessionTypeAdapter(
    val viewModel : CourseViewModel
): ArrayAdapter<CourseViewModel.StudySessionTypeItem, StudySessionTypeViewHolder>(){

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StudySessionTypeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<StudySessionTypeItemBinding>(
            layoutInflater,
            R.layout.item_study_session_type,
            parent,
            false
        )
        return StudySessionTypeViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: StudySessionTypeViewHolder, position: Int) {
        // Recycled holders keep the view model they were built with and receive only a new item
        // here.
        holder.bind(getItemAtPosition(position))
    }
}
