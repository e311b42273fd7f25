/*
 * Hosts one flashcard of a quiz and flips it between a front and a back face. newInstance packs
 * the question, its index, the total, a read-only flag and a checkride flag into the arguments. On
 * first creation, onCreateView hands these to a FlashcardViewModel; after recreation, it restores
 * that model from the saved bundle instead. A property callback on the model reports a chosen
 * answer to the host. When showingBack changes, the callback replaces the child fragment in
 * R.id.flashcard with a FlashcardQuestionFragment for the current side.
 */
package com.syvodex.pilottraining.ui.quiz

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable

import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.QuizAnswer
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.getFragmentViewModel

class FlashcardFragment : BaseFragment() {

    /**
     * Must be implemented by the context this fragment attaches to; onAttach casts without
     * checking, so any other context throws ClassCastException.
     */
    interface FlashcardFragmentHost {
        fun onAnswerSelected(answer: QuizAnswer)
    }

    companion object {
        private const val EXTRA_QUESTION = "question"
        private const val EXTRA_FLASHCARD_INDEX = "flashcard_index"
        private const val EXTRA_TOTAL_FLASHCARDS = "total_flashcards"
        private const val EXTRA_READ_ONLY = "read_only"
        private const val EXTRA_IS_CHECKRIDE = "EXTRA_IS_CHECKRIDE"

        /**
         * The keys are written as literals that match the EXTRA_ constants read in onCreateView,
         * so changing only one side makes the read return null or the default. For example,
         * newInstance(q, 2, 10, false, true) stores index 2, total 10, readOnly false and
         * isCheckride true.
         */
        fun newInstance(question: UserQuizQuestion, flashcardIndex: Int,
                        totalFlashcards: Int, readOnly: Boolean, isCheckride: Boolean): FlashcardFragment {
            val f = FlashcardFragment()
            f.arguments = Bundle().apply {
                putParcelable("question", question)
                putInt("flashcard_index", flashcardIndex)
                putInt("total_flashcards", totalFlashcards)
                putBoolean("read_only", readOnly)
                putBoolean("EXTRA_IS_CHECKRIDE", isCheckride)
            }
            return f
        }
    }

    private lateinit var viewModel: FlashcardViewModel
    private lateinit var quizViewModel: QuizViewModel
    private lateinit var binding: FlashcardFragmentBinding
    private var host: FlashcardFragmentHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as FlashcardFragmentHost
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = getFragmentViewModel(FlashcardViewModel::class)
        quizViewModel = getViewModel(QuizViewModel::class)
        // A null savedInstanceState means a fresh creation, so the model is filled from the
        // arguments. On recreation the bundle written by onSaveInstanceState is used, and the
        // arguments are not applied again over the state saved earlier.
        if (savedInstanceState == null) {
            val args = requireArguments()
            // The question argument is required; if it is absent, the !! throws.
            val question = args.getParcelable<UserQuizQuestion>(EXTRA_QUESTION)!!
            viewModel.initViewModel(question, args.getInt(EXTRA_FLASHCARD_INDEX),
                    args.getInt(EXTRA_TOTAL_FLASHCARDS), args.getBoolean(EXTRA_READ_ONLY),
                    args.getBoolean(EXTRA_IS_CHECKRIDE))
        } else {
            viewModel.restoreState(savedInstanceState)
        }
        // The same callback instance is removed in onDestroyView, so each view creation leaves
        // exactly one registration.
        viewModel.addOnPropertyChangedCallback(propertyChangeCallback)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_flashcard_viewpage, container, false)
        binding.vm = viewModel
        binding.qvm = quizViewModel
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the model state that restoreState reads back in the next onCreateView after
        // recreation.
        viewModel.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // Redraws the face the model holds on every resume, so a card is shown even when no
        // showingBack change has been notified.
        showCorrectCardSide()
    }

    override fun onDestroyView() {
        viewModel.removeOnPropertyChangedCallback(propertyChangeCallback)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Only flips the view model state; the card is swapped when showingBack is notified.
     */
    fun doFlip() {
        viewModel.onFlipClick()
    }

    fun showCorrectCardSide() {
        if (viewModel.getShowingBack()) {
            showBackCard()
        } else {
            showFrontCard()
        }
    }


    /**
     * Created once with the fragment rather than once per view, so the add in onCreateView and the
     * remove in onDestroyView refer to the same object.
     */
    private val propertyChangeCallback = object: Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Generated data-binding property ids: selected answer and card side
            when (propertyId) {
                // selectedAnswer must be non-null when selectedAnswer is notified, or the !! throws.
                BR.selectedAnswer -> host?.onAnswerSelected(viewModel.getSelectedAnswer()!!)
                BR.showingBack -> showCorrectCardSide()
            }
        }
    }

    /**
     * The front face passes true as newInstance's fourth argument, and showBackCard passes false.
     * Enter and exit use the left animators and the pop animations use the right ones, and
     * showBackCard mirrors this. Each call replaces the card and pushes a back stack entry.
     */
    private fun showFrontCard() {
        childFragmentManager.beginTransaction().setCustomAnimations(R.animator.card_flip_left_in, R.animator.card_flip_left_out,
                R.animator.card_flip_right_in, R.animator.card_flip_right_out)
                .replace(R.id.flashcard, FlashcardQuestionFragment.newInstance(viewModel.getQuestion(), viewModel.getFlashcardIndex(),
                        viewModel.getTotalFlashcards(), true, viewModel.isCheckride()))
                .addToBackStack(null)
                .commit()
    }

    private fun showBackCard() {
        childFragmentManager.beginTransaction().setCustomAnimations(R.animator.card_flip_right_in, R.animator.card_flip_right_out,
                R.animator.card_flip_left_in, R.animator.card_flip_left_out)
                .replace(R.id.flashcard, FlashcardQuestionFragment.newInstance(viewModel.getQuestion(), viewModel.getFlashcardIndex(),
                        viewModel.getTotalFlashcards(), false, viewModel.isCheckride()))
                .addToBackStack(null)
                .commit()
    }

}
