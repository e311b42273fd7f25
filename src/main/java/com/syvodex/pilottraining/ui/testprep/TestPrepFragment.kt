/*
 * Inflates the test prep layout and gives it the shared CourseViewModel. It hosts the instructions
 * popup as composable content and fills the history container with item rows. A property callback
 * registered in onCreateView redraws the history whenever quizHistory changes, and onDestroyView
 * removes it.
 */
package com.syvodex.pilottraining.ui.testprep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.course.CourseViewModel
import com.syvodex.pilottraining.ui.course.HistoryItemBinding

/**
 * The Test Prep tab of a course: study session and practice test cards, progress, endorsements and
 * the latest learning history, with the test prep instructions shown until they are dismissed.
 */
class TestPrepFragment : BaseFragment() {

    private lateinit var binding: TestPrepFragmentBinding
    private lateinit var viewModel: CourseViewModel

    /**
     * Reacts only to quizHistory; changes to any other property id are ignored.
     */
    private val historyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (propertyId == BR.quizHistory) {
                showHistory()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = getViewModel(CourseViewModel::class)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_test_prep, container, false)
        binding.vm = viewModel
        // Visibility is computed once per view creation and stored on the view model, and the
        // popup content reads the stored field.
        viewModel.testPrepInstructionsVisible = viewModel.testPrepInstructionsVisible()
        binding.popupTestPrep.setContent {
            if (viewModel.testPrepInstructionsVisible) {
                InstructionView()
            }
        }
        // Registered before the first showHistory, so a history change after this point is not
        // missed.
        viewModel.addOnPropertyChangedCallback(historyCallback)
        showHistory()
        return binding.root
    }

    private fun showHistory() {
        // Clearing first makes each call rebuild the list instead of appending duplicates. take
        // shows at most NUM_HISTORY_ITEMS rows, and fewer if the history is shorter.
        binding.history.removeAllViews()
        viewModel.quizHistory.take(viewModel.NUM_HISTORY_ITEMS).forEach { quiz ->
            val item: HistoryItemBinding = DataBindingUtil.inflate(
                layoutInflater, R.layout.item_history, binding.history, true)
            item.item = quiz
            item.vm = viewModel
        }
    }

    override fun onDestroyView() {
        // Removed before unbind, so a later quizHistory change no longer inflates rows into this
        // destroyed view.
        viewModel.removeOnPropertyChangedCallback(historyCallback)
        binding.unbind()
        super.onDestroyView()
    }

    interface TestPrepFragmentHost
}
