/*
 * Dialog that shows one user quiz, which it reads from its arguments bundle, and lists that quiz's
 * categories. newInstance stores the quiz under a private key. onCreateView reads it back and
 * binds a copy sorted by category title, together with the course view model. It then gives the
 * original quiz to a category row adapter. The host interface declares nothing, but onAttach still
 * casts the context to it, so the attaching activity must implement it.
 */
package com.syvodex.pilottraining.ui.learninghistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.ui.BaseDialogFragment
import com.syvodex.pilottraining.ui.course.CourseViewModel

class LearningHistoryCategoriesDialogFragment : BaseDialogFragment() {
    companion object {
        private const val USER_QUIZ = "USER_QUIZ"

        /**
         * Passing the quiz through arguments rather than a constructor lets the system rebuild the
         * fragment with the same quiz after recreation.
         */
        fun newInstance(userQuiz: UserQuiz): LearningHistoryCategoriesDialogFragment {
            val fragment =
                LearningHistoryCategoriesDialogFragment()
            val args = Bundle()
            args.putParcelable(USER_QUIZ, userQuiz)
            fragment.arguments = args
            return fragment
        }
    }

    interface LearningHistoryCategoriesDialogFragmentHost {
    }

    private lateinit var binding: LearningHistoryCategoriesDialogFragmentBinding

    private lateinit var viewModel: CourseViewModel
    private var host: LearningHistoryCategoriesDialogFragmentHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException when the context does not implement the host
        // interface.
        host = context as LearningHistoryCategoriesDialogFragmentHost
    }

    override fun onDetach() {
        // Clearing the reference here stops the fragment from keeping the activity after detaching
        // from it.
        host = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //get session from arguments
        val userQuiz = arguments?.let { it.getParcelable(USER_QUIZ) as UserQuiz? }!!

        viewModel = getViewModel(CourseViewModel::class)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_learning_history_categories,
            container, false
        ) as LearningHistoryCategoriesDialogFragmentBinding

        binding.vm = viewModel
        // copy leaves the argument quiz unchanged. Categories titled Weather and Air Law become
        // Air Law, Weather only in the bound item, while the adapter below receives the unsorted
        // quiz.
        binding.item = userQuiz.copy(categories = userQuiz.categories.sortedBy { it.title })
        binding.categories.adapter =
            LearningHistoryCategoriesItemAdapter(userQuiz)
        binding.categories.layoutManager = LinearLayoutManager(activity)
        return binding.root
    }

    override fun onDestroyView() {
        // Unbinding stops the binding from reacting to changes in its variables once the view is
        // gone.
        binding.unbind()

        super.onDestroyView()
    }
}
