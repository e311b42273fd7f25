/*
 * Shows the review-quiz layout bound to a CourseViewModel: onCreateView fetches the view model,
 * inflates the layout and sets it as vm, and onDestroyView unbinds it.
 */
package com.syvodex.pilottraining.ui.reviewquiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.course.CourseViewModel

class ReviewQuizFragment : BaseFragment() {

	private lateinit var binding: ReviewQuizFragmentBinding
	private lateinit var viewModel: CourseViewModel

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		// Unlike the resources screen, no saved state is passed to or taken from the view model
		// here.
		viewModel = getViewModel(CourseViewModel::class)
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_review_quiz, container, false)
		binding.vm = viewModel

		return binding.root
	}

	override fun onDestroyView() {
		binding.unbind()
		super.onDestroyView()
	}
}
