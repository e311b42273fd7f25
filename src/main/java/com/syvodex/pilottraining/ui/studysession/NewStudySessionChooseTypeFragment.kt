/*
 * Shows the session-type step as a vertical list with divider lines, whose rows come from a
 * NewStudySessionTypeAdapter built on the shared CourseViewModel. Each resume records TYPE_SELECT
 * as the current step in that view model.
 */
package com.syvodex.pilottraining.ui.studysession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.course.CourseViewModel

class NewStudySessionChooseTypeFragment : BaseFragment() {

    private lateinit var viewModel: CourseViewModel
    private lateinit var binding: NewStudySessionChooseTypeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewModel = getViewModel(CourseViewModel::class)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_new_study_session_choose_type,
            container,
            false
        )
        binding.vm = viewModel
        // Rows are laid out top to bottom with the hosting activity as context, with a vertical
        // divider between them.
        binding.items.layoutManager = LinearLayoutManager(activity)
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.items.addItemDecoration(decoration)
        binding.items.adapter = NewStudySessionTypeAdapter(viewModel)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so returning to this screen marks it as the current step again.
        viewModel.newStudySessionUIState = CourseViewModel.NewStudySessionUIState.TYPE_SELECT
    }
}
