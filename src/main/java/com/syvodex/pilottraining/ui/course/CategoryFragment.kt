/*
 * Dialog fragment listing the user's categories in a single-column list with dividers. It takes
 * the course view model from the activity's provider, so the instance is shared with other code
 * asking the activity for CourseViewModel. That view model is bound to the layout and, through
 * CategoryAdapter, to every cell.
 */
package com.syvodex.pilottraining.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseDialogFragment
import com.syvodex.pilottraining.ui.categories.CategoryFragmentBinding

class CategoryFragment : BaseDialogFragment() {
    private lateinit var binding: CategoryFragmentBinding
    private lateinit var viewModel: CourseViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProviders.of(requireActivity()).get(CourseViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false)
        binding.vm = viewModel
        binding.categoryItems.adapter = CategoryAdapter(viewModel)
        // A one-span vertical grid lays the cells out as a plain list.
        binding.categoryItems.layoutManager =
            GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
        binding.categoryItems.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding detaches the view model from the destroyed views.
        binding.unbind()
    }

    companion object {
        fun newInstance() =
            CategoryFragment().apply {
                // Starts with an empty arguments bundle rather than none.
                arguments = Bundle()
            }
    }
}
