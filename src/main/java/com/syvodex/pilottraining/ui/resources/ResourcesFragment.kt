/*
 * Shows a grid of thumbnails driven by a CourseViewModel and sends taps on resource items to the
 * view model for navigation. onCreateView gets the view model and hands it the saved bundle,
 * inflates the layout with data binding, then sets up the RecyclerView with a thumbnail adapter, a
 * vertical grid and a margin decoration that share one column count. The view model also receives
 * the outgoing bundle in onSaveInstanceState and each onResume, and the binding is unbound when
 * the view goes away.
 */
package com.syvodex.pilottraining.ui.resources

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.component.AdapterModel
import com.syvodex.pilottraining.ui.component.MarginItemDecoration
import com.syvodex.pilottraining.ui.component.ThumbnailAdapter
import com.syvodex.pilottraining.ui.component.ThumbnailAdapterListener
import com.syvodex.pilottraining.ui.course.CourseViewModel

class ResourcesFragment : BaseFragment() {
	private lateinit var binding: ResourcesFragmentBinding
	private lateinit var viewModel: CourseViewModel

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		// savedInstanceState is null on a first creation and, after a recreation, holds what
		// saveState wrote into it.
		viewModel = getViewModel(CourseViewModel::class).apply { restoreState(savedInstanceState) }

		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_resources, container, false)
		binding.vm = viewModel

		// The column count comes from resources so it can differ by configuration; the layout
		// manager and the decoration both use it, so margins line up with the grid's columns.
		val columnCount = resources.getInteger(R.integer.num_columns)
		val margin = resources.getDimension(R.dimen.list_padding).toInt()
		binding.resource.adapter = ThumbnailAdapter(
				requireContext(),
				object : ThumbnailAdapterListener {
					override fun onThumbnailClicked(adapterModel: AdapterModel) {
						// Only Resource models navigate; any other AdapterModel kind is ignored.
						if (adapterModel is AdapterModel.Resource) {
							viewModel.navigateToItem(adapterModel.model, adapterModel.isAccessible)
						}
					}

					// The video callbacks are empty, so pause, download and delete do nothing on
					// this screen.
					override fun onPauseVideoDownloadClicked(model: AdapterModel.Video) {}

					override fun onDownloadVideoClicked(model: AdapterModel.Video) {}

					override fun onDeleteVideoClicked(model: AdapterModel.Video) {}
				},
				false
		)
		binding.resource.layoutManager = GridLayoutManager(context, columnCount, RecyclerView.VERTICAL, false)
		binding.resource.addItemDecoration(MarginItemDecoration(margin, columnCount))

		return binding.root
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		viewModel.saveState(outState)
	}

	override fun onResume() {
		super.onResume()
		viewModel.onResume()
	}

	override fun onDestroyView() {
		// Unbinding before super releases the binding's hold on the view model for the destroyed
		// view.
		binding.unbind()
		super.onDestroyView()
	}
}
