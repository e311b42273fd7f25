/*
 * Displays one flashcard as a child of a FlashcardFragment. newInstance packs the question, its
 * zero-based position, the total count, the starting side and the checkride flag into the
 * arguments. onCreateView unpacks them into FlashcardQuestionViewModel, binds that model and a
 * QuizViewModel to the layout, and registers a callback. Whenever the view model reports a
 * showFront change, that callback asks the parent fragment to flip the card.
 */
package com.syvodex.pilottraining.ui.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.getFragmentViewModel

class FlashcardQuestionFragment : BaseFragment() {
    private lateinit var binding: FlashcardQuestionFragmentBinding
    /**
     * Both view models are assigned in onCreateView, so reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FlashcardQuestionViewModel
    lateinit var quizViewModel: QuizViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = getFragmentViewModel(FlashcardQuestionViewModel::class)

        // requireArguments throws if the fragment was not built through newInstance, and the !!
        // below throws if the question entry is missing.
        val bundle = requireArguments()
        viewModel.initViewModel(
            bundle.getParcelable(EXTRA_QUESTION)!!,
            bundle.getInt(EXTRA_FLASHCARD_INDEX),
            bundle.getInt(EXTRA_TOTAL_FLASHCARDS),
            bundle.getBoolean(EXTRA_FRONT),
            bundle.getBoolean(EXTRA_IS_CHECKRIDE)
        )
        quizViewModel = getViewModel(QuizViewModel::class)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_flashcard_question, container, false)
        // A blank cleaner table, whether empty or only whitespace, is hidden so it takes no layout
        // space.
        binding.cleanerTable.visibility = if (viewModel.getCleanerTable().isBlank()) View.GONE else View.VISIBLE
        // An all-zero ARGB colour gives the view a transparent background.
        binding.cleanerTable.setBackgroundColor(0x00000000)
        binding.cleanerTable.loadData(viewModel.getCleanerTable(), null, null)
        binding.vm = viewModel
        binding.qvm = quizViewModel
        binding.item = viewModel.question
        binding.position = viewModel.flashcardIndex
        // Changes to showFront, such as those made by onFlipClick, reach showCorrectCardSide
        // through this callback.
        viewModel.addOnPropertyChangedCallback(propertyChangeCallback)
        return binding.root
    }

    override fun onDestroyView() {
        // Unbinding before super clears the binding's hold on the view models while the view is
        // being torn down.
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * This requires the fragment to be hosted by a FlashcardFragment; with any other parent, or no
     * parent, the cast throws.
     */
    private fun showCorrectCardSide() {
        (parentFragment as FlashcardFragment).doFlip()
    }

    /**
     * The callback is created when the fragment is constructed, so it already exists when
     * onCreateView registers it, even though it is declared further down.
     */
    private val propertyChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            when (propertyId) {
                // Property id notified when the view model's showFront changes
                BR.showFront -> showCorrectCardSide()
            }
        }
    }

    companion object {
        private const val EXTRA_QUESTION = "question"
        private const val EXTRA_FLASHCARD_INDEX = "flashcard_index"
        private const val EXTRA_TOTAL_FLASHCARDS = "total_flashcards"
        private const val EXTRA_FRONT = "front"
        private const val EXTRA_IS_CHECKRIDE = "EXTRA_IS_CHECKRIDE"

        /**
         * These keys must match the ones read in onCreateView, so change both places together.
         */
        fun newInstance(
            question: UserQuizQuestion, flashcardIndex: Int, totalFlashcards: Int,
            front: Boolean, isCheckride: Boolean
        ): FlashcardQuestionFragment {
            return FlashcardQuestionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_QUESTION, question)
                    putInt(EXTRA_FLASHCARD_INDEX, flashcardIndex)
                    putInt(EXTRA_TOTAL_FLASHCARDS, totalFlashcards)
                    putBoolean(EXTRA_FRONT, front)
                    putBoolean(EXTRA_IS_CHECKRIDE, isCheckride)
                }
            }
        }
    }
}
