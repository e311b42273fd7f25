/*
 * Shows the new-quiz screen by inflating its layout and binding the shared QuizViewModel as vm, so
 * the layout's own bindings carry the content. The binding is created in onCreateView and unbound
 * in onDestroyView, and the attaching activity must implement QuizNewQuizFragmentHost.
 */
package com.syvodex.pilottraining.ui.quiz

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseFragment

class QuizNewQuizFragment : BaseFragment() {
    private var host: QuizNewQuizFragmentHost? = null
    private lateinit var quizNewQuizFragmentBinding: QuizNewQuizFragmentBinding
    private lateinit var viewModel: QuizViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the context does not implement QuizNewQuizFragmentHost.
        host = context as QuizNewQuizFragmentHost
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Looked up on each view creation so the layout is bound to the shared quiz view model.
        viewModel = getViewModel(QuizViewModel::class)
        quizNewQuizFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_quiz_new_quiz,
            container,
            false
        )
        quizNewQuizFragmentBinding.vm = viewModel
        return quizNewQuizFragmentBinding.root
    }

    override fun onDestroyView() {
        quizNewQuizFragmentBinding.unbind()
        super.onDestroyView()
    }

    interface QuizNewQuizFragmentHost

    companion object {
        /**
         * Sets an empty arguments Bundle so later code can add arguments without a null check.
         */
        fun newInstance() = QuizNewQuizFragment().apply {
            arguments = Bundle()
        }
    }
}
