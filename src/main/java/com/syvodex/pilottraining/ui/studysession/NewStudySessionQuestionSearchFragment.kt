/*
 * Shows a searchable list of questions for a new study session, backed by a CourseViewModel
 * obtained through getViewModel. The fragment, the list adapter and every row all work from that
 * one view model: edits to the search field go to onQuestionSearchChanged, and rows read their
 * selection state from it. On each resume the fragment sets the view model's new-session UI state
 * to question search, and it unbinds the data binding when its view is destroyed.
 */
package com.syvodex.pilottraining.ui.studysession

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.course.CourseViewModel

class NewStudySessionQuestionSearchFragment: BaseFragment() {

    private lateinit var viewModel: CourseViewModel

    private lateinit var binding : NewStudySessionQuestionSearchBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        viewModel = getViewModel(CourseViewModel::class)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_new_study_session_question_search,
            container,
            false
        )

        binding.setVm(viewModel)

        binding.questionSearchItems.adapter = QuestionSearchAdapter(viewModel)
        // A grid with a span count of 1, laid out vertically, behaves as a plain vertical list
        // with one question per row.
        binding.questionSearchItems.layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        binding.questionSearchItems.addItemDecoration(dividerItemDecoration)
        binding.editTextSearchTerm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only this callback does any work, so the search is sent once per edit with the
            // field's complete text rather than with the changed span.
            override fun afterTextChanged(s: Editable?) {
                val search = s.toString()
                // An emptied field sends an empty string, so the view model receives the cleared
                // search term as well.
                viewModel.onQuestionSearchChanged(search)
            }
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // This is set in onResume rather than onCreateView so the state is set again each time
        // this screen returns to the foreground.
        viewModel.newStudySessionUIState = CourseViewModel.NewStudySessionUIState.QUESTION_SEARCH
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding field is assigned again in the next onCreateView, so unbinding here only
        // releases the old view hierarchy.
        binding.unbind()
    }

}
