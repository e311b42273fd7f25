/*
 * Shows the handbooks as a grid of thumbnails backed by CourseViewModel, whose state is restored
 * on creation and saved with the fragment's instance state. Clicking a handbook thumbnail passes
 * its model to the view model for navigation, while the adapter's video callbacks do nothing.
 * Resume events are forwarded to the view model, and the binding is released in onDestroyView.
 */
package com.syvodex.pilottraining.ui.faahandbooks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.component.AdapterModel
import com.syvodex.pilottraining.ui.component.MarginItemDecoration
import com.syvodex.pilottraining.ui.component.ThumbnailAdapter
import com.syvodex.pilottraining.ui.component.ThumbnailAdapterListener
import com.syvodex.pilottraining.ui.course.CourseViewModel

class FaaHandbooksFragment : BaseFragment() {

    private lateinit var viewModel: CourseViewModel
    private lateinit var binding: FaaHandbooksFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = getViewModel(CourseViewModel::class)
        // Restored before the binding is created, so the layout sees restored values on its first
        // bind.
        viewModel.restoreState(savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faahandbooks, container, false)
        binding.vm = viewModel

        // The same column count feeds both the grid layout manager and the margin decoration, so
        // spacing lines up with the columns.
        val spanCount = resources.getInteger(R.integer.num_columns)
        val margin = resources.getDimension(R.dimen.list_padding).toInt()

        val listener = object : ThumbnailAdapterListener {
            override fun onThumbnailClicked(model: AdapterModel) {
                // Clicks on any other model type are ignored.
                if (model is AdapterModel.Handbook) {
                    viewModel.navigateToItem(model.model)
                }
            }

            override fun onDownloadVideoClicked(model: AdapterModel.Video) {
                //no-op
            }

            override fun onPauseVideoDownloadClicked(model: AdapterModel.Video) {
                //no-op
            }

            override fun onDeleteVideoClicked(model: AdapterModel.Video) {
                //no-op
            }
        }

        binding.handbook.adapter = ThumbnailAdapter(requireContext(), listener, false)
        binding.handbook.layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
        binding.handbook.addItemDecoration(MarginItemDecoration(margin, spanCount))

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Called after super so the view model's state is added to the same bundle that
        // onCreateView later receives.
        viewModel.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // Unbinding drops the binding's references to the view model and views once the view is
        // destroyed.
        binding.unbind()
        super.onDestroyView()
    }
}
