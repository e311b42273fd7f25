/*
 * Shows a grid of thumbnails bound to a CourseViewModel and sends thumbnail taps to the view
 * model's navigation. The view model restores its state from the saved bundle in onCreateView,
 * saves it again in onSaveInstanceState, and gets a call on every onResume. The binding is created
 * in onCreateView and released in onDestroyView.
 */
package com.syvodex.pilottraining.ui.checkride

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

class CheckridePrepFragment : BaseFragment() {

	private lateinit var viewModel: CourseViewModel
	private lateinit var binding: CheckridePrepFragmentBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		viewModel = getViewModel(CourseViewModel::class)
		// State is restored before binding.vm is set, so the layout first binds to the restored
		// state.
		viewModel.restoreState(savedInstanceState)

		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkride, container, false)
		binding.vm = viewModel

		// Both the grid layout manager and MarginItemDecoration get this same column count, so the
		// spacing matches the grid.
		val numColumns = resources.getInteger(R.integer.num_columns)
		val margin = resources.getDimension(R.dimen.list_padding).toInt()

		val courseAdapter = ThumbnailAdapter(this.requireContext(), object :
			ThumbnailAdapterListener {

			override fun onThumbnailClicked(adapterModel: AdapterModel) {
				// Only Resource items lead anywhere; taps on other AdapterModel kinds are ignored.
				// The isAccessible flag is passed on for the view model to act on.
				if (adapterModel is AdapterModel.Resource) {
					viewModel.navigateToItem(adapterModel.model, adapterModel.isAccessible)
				}
			}

			override fun onDownloadVideoClicked(model: AdapterModel.Video) {
				// do nothing
			}

			override fun onPauseVideoDownloadClicked(model: AdapterModel.Video) {
				// do nothing
			}

			override fun onDeleteVideoClicked(model: AdapterModel.Video) {
				// do nothing
			}
		}, false)

		binding.checkrideResource.apply {
			adapter = courseAdapter
			layoutManager = GridLayoutManager(this@CheckridePrepFragment.context, numColumns, GridLayoutManager.VERTICAL, false)
			addItemDecoration(MarginItemDecoration(margin, numColumns))
		}

		return binding.root
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		viewModel.saveState(outState)
	}

	override fun onStop() {
		super.onStop()
	}

	override fun onResume() {
		super.onResume()
		viewModel.onResume()
	}

	override fun onDestroyView() {
		// The binding is set in onCreateView, so this relies on that method having run first.
		binding.unbind()
		super.onDestroyView()
	}
}
