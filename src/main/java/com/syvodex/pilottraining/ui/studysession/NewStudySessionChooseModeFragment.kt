/*
 * Shows the mode step of a new study session, highlighting whichever of the two mode cards matches
 * the shared CourseViewModel's modeSelected. The binding gets the view model, and a property
 * callback registered on that view model repaints both cards whenever modeSelected changes.
 * onResume repaints the cards once for the current value and records the MODE_SELECT step. The
 * callback is removed in onDestroyView, so it lives only as long as the view.
 */
package com.syvodex.pilottraining.ui.studysession

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable

import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.course.CourseViewModel

class NewStudySessionChooseModeFragment : BaseFragment() {

    private lateinit var viewModel: CourseViewModel
    private lateinit var binding: NewStudySessionChooseModeBinding
    private lateinit var backgroundSelectedDrawable: Drawable
    private lateinit var backgroundUnSelectedDrawable: Drawable
    /**
     * Kept so onDestroyView can unregister the same callback instance; null when no view exists.
     */
    private var modeCallback: Observable.OnPropertyChangedCallback? = null

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle, so no values are passed in.
         */
        fun newInstance(): NewStudySessionChooseModeFragment {
            val args = Bundle()
            val fragment = NewStudySessionChooseModeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewModel = getViewModel(CourseViewModel::class)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_new_study_session_choose_mode,
            container,
            false
        )

        binding.vm = viewModel
        modeCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // data binding property id
                if (propertyId == BR.modeSelected) {
                    // Only a modeSelected change repaints. Each card compares against its own
                    // mode, so with LEARN the question card gets the blue border and the flashcard
                    // card the white one, and any other value leaves both white.
                    setBackgroundSelected(
                        binding.questionMode,
                        (viewModel.modeSelected == QuizMode.LEARN)
                    )
                    setBackgroundSelected(
                        binding.flashcardMode,
                        (viewModel.modeSelected == QuizMode.FLASH)
                    )
                }
            }
        }.also { viewModel.addOnPropertyChangedCallback(it) }

        backgroundSelectedDrawable = ResourcesCompat.getDrawable(resources, R.drawable.rounded_card_blue_border, null)!!
        backgroundUnSelectedDrawable = ResourcesCompat.getDrawable(resources, R.drawable.rounded_card_white, null)!!
        return binding.root
    }

    private fun setBackgroundSelected(view: View, isSelected: Boolean) {
        view.background = if (isSelected) backgroundSelectedDrawable else backgroundUnSelectedDrawable
    }

    override fun onDestroyView() {
        // Unregistering stops the view model, which can outlive this view, from calling into a
        // binding that belongs to a destroyed view.
        modeCallback?.let { viewModel.removeOnPropertyChangedCallback(it) }
        modeCallback = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The callback only reacts to later changes, so the current selection is painted here on
        // each resume.
        setBackgroundSelected(
            binding.questionMode,
            (viewModel.modeSelected == QuizMode.LEARN)
        )
        setBackgroundSelected(
            binding.flashcardMode,
            (viewModel.modeSelected == QuizMode.FLASH)
        )
        viewModel.newStudySessionUIState = CourseViewModel.NewStudySessionUIState.MODE_SELECT
    }
}
