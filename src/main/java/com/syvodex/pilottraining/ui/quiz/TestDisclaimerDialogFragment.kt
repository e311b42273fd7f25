/*
 * Shows the test disclaimer layout as a full-screen dialog that cannot be cancelled, bound to a
 * QuizViewModel. onAttach requires the host activity to implement TestDisclaimerDialogFragmentHost
 * and holds it until onDetach clears it. onCreateView obtains the view model and inflates the
 * data-binding layout with it, and onResume then stretches the window to match its parent.
 */
package com.syvodex.pilottraining.ui.quiz

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseDialogFragment

class TestDisclaimerDialogFragment : BaseDialogFragment() {
    interface TestDisclaimerDialogFragmentHost {
        fun handlePositiveConfirmation(
            requestId: Int,
            data: Bundle?
        )
    }

    private lateinit var binding: TestDisclaimerDialogFragmentBinding
    private lateinit var viewModel: QuizViewModel
    private var host: TestDisclaimerDialogFragmentHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails with an exception unless the attached activity implements the host
        // interface.
        host = activity as TestDisclaimerDialogFragmentHost
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the fragment keeps no activity reference once detached.
        host = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = getViewModel(QuizViewModel::class)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_test_disclaimer, container, false
        )
        binding.vm = viewModel

        return binding.root
    }

    override fun onResume() {
        // Making the dialog non-cancelable stops a back press from dismissing it.
        dialog?.setCancelable(false)
        // setting the window layout
        val params = dialog?.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params as WindowManager.LayoutParams
        super.onResume()
    }

    companion object {
        fun newInstance(): TestDisclaimerDialogFragment {
            return TestDisclaimerDialogFragment()
        }
    }
}
