/*
 * Shows the quiz's questions as a scrolling list, with one data-bound row per UserQuizQuestion.
 * The fragment binds its layout to the QuizViewModel and registers a property callback on it. That
 * callback pushes viewModel.getQuestions() into the RecyclerView through
 * RecyclerViewAdapters.setItems. QuestionsAdapter builds each row, and QuestionViewHolder binds
 * the row to the same view model with its item and position.
 */
package com.syvodex.pilottraining.ui.questiondrawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.quiz.QuestionItemBinding
import com.syvodex.pilottraining.ui.quiz.QuizViewModel
import com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters
import com.syvodex.pilottraining.util.recyclerview.ArrayAdapter

class QuestionDrawerFragment : BaseFragment() {

    private lateinit var viewModel: QuizViewModel
    private lateinit var binding: QuestionDrawerFragmentBinding
    /**
     * Keeps the registered callback so onDestroyView can remove that exact instance; it is null
     * before onCreateView and after onDestroyView.
     */
    private var questionsCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = getViewModel(QuizViewModel::class)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_question_drawer, container, false)
        binding.vm = viewModel

        binding.questions.layoutManager = LinearLayoutManager(activity)
        binding.questions.adapter = QuestionsAdapter(viewModel)

        // Rows reach the RecyclerView only through this callback, and only when property bookmarkSet
        // or percentageComplete changes.
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Generated data-binding property ids that affect the question list
                if (propertyId == BR.bookmarkSet || propertyId == BR.percentageComplete) {
                    RecyclerViewAdapters.setItems(binding.questions, viewModel.getQuestions())
                }
            }
        }
        questionsCallback = callback
        viewModel.addOnPropertyChangedCallback(callback)

        return binding.root
    }

    override fun onDestroyView() {
        // Removed before unbinding so that a later property change cannot call setItems on a
        // torn-down view, and the view model no longer holds the callback that captures this
        // binding.
        questionsCallback?.let { viewModel.removeOnPropertyChangedCallback(it) }
        questionsCallback = null
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Rows are read through getItemAtPosition from ArrayAdapter's stored items, and every row gets
     * the same view model.
     */
    private class QuestionsAdapter(val viewModel: QuizViewModel):
            ArrayAdapter<UserQuizQuestion, QuestionViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
            val questionBinding =
            DataBindingUtil.inflate<QuestionItemBinding>(LayoutInflater.from(parent.context),
                    R.layout.item_question, parent, false)
            return QuestionViewHolder(questionBinding, viewModel)
        }

        override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
            holder.bind(getItemAtPosition(position), position)
        }
    }

    private class QuestionViewHolder(private val questionBinding: QuestionItemBinding,
                                     private val viewModel: QuizViewModel):
            RecyclerView.ViewHolder(questionBinding.root) {

        /**
         * Sets all three variables on every bind because views are recycled.
         * executePendingBindings applies them now rather than on the next frame, so a reused row
         * does not briefly show its previous question. The position is the adapter position at
         * bind time.
         */
        fun bind(item: UserQuizQuestion, position: Int) {
            questionBinding.vm = viewModel
            questionBinding.position = position
            questionBinding.item = item
            questionBinding.executePendingBindings()
        }
    }
}
