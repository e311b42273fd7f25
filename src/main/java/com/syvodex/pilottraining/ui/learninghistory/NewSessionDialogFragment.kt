/*
 * Dialog that shows a single user quiz passed in through its arguments, bound next to the course
 * view model. newInstance stores the quiz as a Parcelable under a private key. onCreateView reads
 * it back and binds it to the layout, and onDestroyView unbinds. The host interface declares
 * nothing, yet onAttach casts the context to it, so only an activity implementing it can show this
 * dialog.
 */
package com.syvodex.pilottraining.ui.learninghistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.ui.BaseDialogFragment
import com.syvodex.pilottraining.ui.course.CourseViewModel

class NewSessionDialogFragment : BaseDialogFragment() {
    companion object {
        private const val USER_QUIZ = "USER_QUIZ"

        /**
         * Putting the quiz in arguments lets the system restore it when it recreates the fragment.
         */
        fun newInstance(userQuiz: UserQuiz): NewSessionDialogFragment {
            val fragment =
                NewSessionDialogFragment()
            val args = Bundle()
            args.putParcelable(USER_QUIZ, userQuiz)
            fragment.arguments = args
            return fragment
        }
    }

    interface NewSessionDialogFragmentHost {
    }

    private lateinit var binding: NewSessionDialogFragmentBinding

    private lateinit var viewModel: CourseViewModel
    private var host: NewSessionDialogFragmentHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the attaching context does not implement the host
        // interface.
        host = context as NewSessionDialogFragmentHost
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
        //get session from arguments
        val userQuiz = arguments?.let { it.getParcelable(USER_QUIZ) as UserQuiz? }!!

        // Scoping the view model to the activity gives this dialog the same CourseViewModel
        // instance as the activity and any fragment that requests it the same way.
        viewModel = ViewModelProviders.of(requireActivity()).get(CourseViewModel::class.java)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_new_session,
            container, false
        ) as NewSessionDialogFragmentBinding

        binding.vm = viewModel
        binding.item = userQuiz
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is created anew on each onCreateView, so unbinding here ties its lifetime to
        // this view.
        binding.unbind()

        super.onDestroyView()
    }
}
