/*
 * Shows a dialog that lists UserQuiz history rows from CourseViewModel in a vertical list with
 * dividers. newInstance builds the fragment with an empty argument bundle. onAttach needs the host
 * context to implement the nested interface. onCreateView fetches the view model, binds it to the
 * layout, and installs LearningHistoryAdapter.
 */
package com.syvodex.pilottraining.ui.course

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseDialogFragment

class LearningHistoryDialogFragment : BaseDialogFragment() {
    private lateinit var binding: LearningHistoryFragmentBinding
    private lateinit var viewModel: CourseViewModel
    private var host: LearningHistoryDialogFragmentHost? = null

    interface LearningHistoryDialogFragmentHost


    companion object {
        fun newInstance() : LearningHistoryDialogFragment {
            val result = LearningHistoryDialogFragment()
            result.arguments = Bundle()
            return result
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the attaching context does not implement
        // LearningHistoryDialogFragmentHost, so every host must implement it.
        host = context as LearningHistoryDialogFragmentHost
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = getViewModel(CourseViewModel::class)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_learning_history, container, false)
        binding.vm = viewModel
        binding.history.layoutManager = LinearLayoutManager(activity)
        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )

        binding.history.addItemDecoration(dividerItemDecoration)
        binding.history.adapter = LearningHistoryAdapter(viewModel)

        return binding.root
    }

    override fun onDestroyView() {
        // binding is lateinit and only assigned in onCreateView, so this step relies on that
        // method having run.
        binding.unbind()
        super.onDestroyView()
    }



}
