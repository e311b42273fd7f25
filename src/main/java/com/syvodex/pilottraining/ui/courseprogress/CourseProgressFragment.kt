/*
 * Shows the course progress screen: onCreateView gets a CourseProgressViewModel from BaseFragment,
 * inflates fragment_course_progress, hands the view model to the binding and subscribes to its
 * navigation events. After that the fragment forwards lifecycle points to the view model, with
 * saved-state writes going to saveState and each resume calling onResume. The binding is released
 * when the view is destroyed.
 */
package com.syvodex.pilottraining.ui.courseprogress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.NavigationEvent

class CourseProgressFragment : BaseFragment() {

    companion object {
        fun newInstance(): CourseProgressFragment =
            CourseProgressFragment()

        const val COURSE_PROGRESS_FRAGMENT_TAG = "COURSE_PROGRESS_FRAGMENT_TAG"
    }

    private lateinit var binding: CourseProgressFragmentBinding
    private lateinit var viewModel: CourseProgressViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = getViewModel(CourseProgressViewModel::class)

        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_course_progress, container, false)

        binding.vm = viewModel

        // Navigation events for the course progress screen.
        viewModel.navigationEvent.observe(this, object :
            NavigationEvent.NavigationObserver<CourseProgressViewModel.Navigation> {
            override fun onNavigationEvent(event: CourseProgressViewModel.Navigation) {
                val isViewCertificates = event is CourseProgressViewModel.Navigation.ToViewCertificates
            }
        })

        return binding.root
    }

    /**
     * The view model writes its own state into outState after the superclass has stored the
     * fragment's state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    /**
     * Calling the view model after super.onResume lets it react each time the screen returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }
}
