/*
 * A dialog that lets the user pick how many questions a session should have, using a NumberPicker
 * whose labels depend on the session type. The session type is read from the arguments bundle that
 * newInstance fills, so the dialog must be created through newInstance or requireArguments throws.
 * The view model is scoped to the host activity through ViewModelProviders.
 */
package com.syvodex.pilottraining.ui.studysession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.ui.BaseDialogFragment
import com.syvodex.pilottraining.ui.course.CourseViewModel

class QuestionQuantityFragment: BaseDialogFragment() {

    private lateinit var binding: QuestionQuantityFragmentBinding

    private lateinit var viewModel: CourseViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        viewModel = ViewModelProviders.of(requireActivity()).get(CourseViewModel::class.java)

        val sessionType: SessionType = (requireArguments().get(EXTRA_SESSION_TYPE) as SessionType)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_question_quantity,
            container,
            false
        )

        binding.setVm(viewModel)

        binding.quantityPicker.minValue = 0
        // The picker's values are indices into the label array: SMART_SESSION has 9 labels, so the
        // range is 0..8; other types have 10 labels, so the range is 0..9, with 9 showing "All".
        binding.quantityPicker.maxValue = displayedValues(sessionType).size - 1
        binding.quantityPicker.displayedValues = displayedValues(sessionType)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
    }

    companion object {
        private const val EXTRA_SESSION_TYPE = "SESSION_TYPE"

        fun newInstance(sessionType: SessionType): QuestionQuantityFragment =
            QuestionQuantityFragment().apply {
                arguments = bundleOf(
                    EXTRA_SESSION_TYPE to sessionType
                )
            }


        /**
         * Both branches list 10 to 50 in steps of 5, and every type except SMART_SESSION also gets
         * a tenth label, "All".
         */
        fun displayedValues(sessionType : SessionType) = when (sessionType) {
            SessionType.SMART_SESSION -> arrayOf("10", "15", "20","25" ,"30", "35", "40", "45","50")
            else -> arrayOf("10", "15", "20","25" ,"30", "35", "40", "45","50", "All")
        }

    }

}
