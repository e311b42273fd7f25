/*
 * Shows the quiz results screen by inflating its layout and binding the shared QuizViewModel as
 * vm, leaving the layout's bindings to display the outcome. The binding lives from onCreateView
 * until it is unbound in onDestroyView, and the attaching activity must implement
 * QuizResultFragmentHost.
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

class QuizResultFragment : BaseFragment() {
    private var host: QuizResultFragmentHost? = null
    private lateinit var quizResultsFragmentBinding: QuizResultsFragmentBinding
    private lateinit var viewModel: QuizViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the context does not implement QuizResultFragmentHost.
        host = context as QuizResultFragmentHost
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
        // Fetched per view creation so the results layout reads the same quiz view model as the
        // other quiz screens.
        viewModel = getViewModel(QuizViewModel::class)
        quizResultsFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_quiz_results,
            container,
            false
        )
        quizResultsFragmentBinding.vm = viewModel
        return quizResultsFragmentBinding.root
    }

    override fun onDestroyView() {
        // Unbinding before the view is torn down stops the binding from reacting to view model
        // changes after its views are gone.
        quizResultsFragmentBinding.unbind()
        super.onDestroyView()
    }

    interface QuizResultFragmentHost

    companion object {
        fun newInstance() = QuizResultFragment().apply {
            arguments = Bundle()
        }
    }
}
