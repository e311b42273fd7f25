/*
 * Shows one quiz question page, built by newInstance from a Bundle of arguments and bound through
 * data binding to a QuestionViewModel and a QuizViewModel. On first creation the QuestionViewModel
 * is initialised from those arguments. After recreation it is restored from the state that
 * onSaveInstanceState wrote. Two property callbacks link the models to the UI: a selected answer
 * is passed to the hosting Context, and bookmark or position changes refresh the bookmark
 * checkbox. Both callbacks are registered in onCreateView and removed in onDestroyView before the
 * binding is unbound.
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
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.getFragmentViewModel

class QuestionFragment : BaseFragment() {

    private lateinit var quizViewModel: QuizViewModel
    private lateinit var viewModel: QuestionViewModel
    private lateinit var binding: QuestionFragmentBinding
    private lateinit var quizPropertyChangeCallback: Observable.OnPropertyChangedCallback

    private var host: QuestionFragmentHost? = null

    interface QuestionFragmentHost {
        fun onAnswerSelected(answer: QuizAnswer)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting Context must implement QuestionFragmentHost, otherwise this cast throws
        // ClassCastException during attach.
        host = context as QuestionFragmentHost
    }

    override fun onDetach() {
        // Cleared so that selection events arriving after detach reach no host.
        host = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = getFragmentViewModel(QuestionViewModel::class)

        // Saved state takes precedence over the arguments, so a recreated page keeps its view
        // model state instead of being re-initialised from newInstance's values.
        if (savedInstanceState != null) {
            viewModel.restoreState(savedInstanceState)
        } else {
            requireArguments().run {
                // The quiz mode travels as the enum name. valueOf throws if the stored string
                // matches no QuizMode constant, and the !! requires the key to be present.
                val quizMode = QuizMode.valueOf(getString(EXTRA_QUIZ_MODE)!!)
                val readOnly = getBoolean(EXTRA_READ_ONLY)
                val premiumFeaturesEnabled = getBoolean(EXTRA_PREMIUM_FEATURES_ENABLED)
                val question = getParcelable<UserQuizQuestion>(EXTRA_QUESTION)!!
                val questionIndex = getInt(EXTRA_QUESTION_INDEX)

                viewModel.initViewModel(quizMode, readOnly, premiumFeaturesEnabled, question, questionIndex)
            }
        }

        quizViewModel = getViewModel(QuizViewModel::class)

        binding = DataBindingUtil.inflate<QuestionFragmentBinding>(inflater, R.layout.fragment_question_viewpage, container, false)

        binding.vm = viewModel
        binding.qvm = quizViewModel
        binding.item = viewModel.getQuestion()
        binding.position = viewModel.getQuestionIndex()

        with(viewModel) {
            // propertyChangeCallback is a property initializer, so even though it is declared
            // below, it is already set when onCreateView runs.
            addOnPropertyChangedCallback(propertyChangeCallback)
        }

        binding.cleanerTable.run {
            // Null or blank table content hides the view, and colour 0 makes its background fully
            // transparent.
            visibility = if (viewModel.getCleanerTable().isNullOrBlank())  View.GONE else View.VISIBLE
            setBackgroundColor(0)
            loadData(viewModel.getCleanerTable(), null, null)
        }

        // Keeps the bookmark checkbox in step with the quiz model whenever its bookmark set or
        // position property changes.
        quizPropertyChangeCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // generated data-binding property ids that affect the bookmark state
                when(propertyId){
                    BR.bookmarkSet, BR.position
                        -> updateBookmark()
                }
            }
        }
        quizViewModel.addOnPropertyChangedCallback(quizPropertyChangeCallback)

        return binding.root
    }

    fun updateBookmark(){
        // binding.position holds the index this page was created with, so the lookup is always for
        // this page's own question.
        binding.bookmarked.isChecked = quizViewModel.isBookmarkSet(binding.position)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // The callbacks are removed before unbinding so the view models stop calling into this
        // destroyed view. The next onCreateView registers them again.
        viewModel.removeOnPropertyChangedCallback(propertyChangeCallback)
        quizViewModel.removeOnPropertyChangedCallback(quizPropertyChangeCallback)
        binding.unbind()

        super.onDestroyView()
    }

    private val propertyChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(dataBaseObservable: Observable?, i: Int) {
            // generated data-binding property id of the selected answer
            when (i) {
                // The !! makes a selectedAnswer notification that arrives while no answer is
                // selected throw a NullPointerException.
                BR.selectedAnswer -> host?.onAnswerSelected(viewModel.getSelectedAnswer()!!)
            }
        }
    }

    companion object {
        private const val EXTRA_QUIZ_MODE = "quiz_mode"
        private const val EXTRA_READ_ONLY = "read_only"
        private const val EXTRA_PREMIUM_FEATURES_ENABLED = "premium_features_enabled"
        private const val EXTRA_QUESTION = "question"
        private const val EXTRA_QUESTION_INDEX = "question_index"

        /**
         * The keys written here must match the reads in onCreateView. For example, QuizMode is
         * stored through its name and read back with valueOf.
         */
        fun newInstance(question: UserQuizQuestion, quizMode: QuizMode, readOnly: Boolean,
                        premiumFeaturesEnabled: Boolean, questionIndex: Int): QuestionFragment {
            val fragment = QuestionFragment()

            val bundle = Bundle().apply {
                putParcelable(EXTRA_QUESTION, question)
                putString(EXTRA_QUIZ_MODE, quizMode.name)
                putBoolean(EXTRA_READ_ONLY, readOnly)
                putBoolean(EXTRA_PREMIUM_FEATURES_ENABLED, premiumFeaturesEnabled)
                putInt(EXTRA_QUESTION_INDEX, questionIndex)
            }

            fragment.arguments = bundle

            return fragment
        }
    }
}
