/*
 * Shows course items as a thumbnail grid backed by the shared CourseViewModel. onCreateView gets
 * and restores the view model, binds it to the layout, and wires a ThumbnailAdapter whose
 * callbacks send opening, downloading, pausing and deleting to that view model. Lifecycle events
 * and saved state go to the same view model.
 */
package com.syvodex.pilottraining.ui.maneuver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.download.DownloadUIUtil
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.component.AdapterModel
import com.syvodex.pilottraining.ui.component.MarginItemDecoration
import com.syvodex.pilottraining.ui.component.ThumbnailAdapter
import com.syvodex.pilottraining.ui.component.ThumbnailAdapterListener
import com.syvodex.pilottraining.ui.course.CourseViewModel

class ManeuverFragment() : BaseFragment() {

    private lateinit var binding: ManeuverFragmentBinding
    lateinit var viewModel: CourseViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = getViewModel(CourseViewModel::class)
        // Restoring here, before the layout gets vm, means any restored state is present when the
        // binding first reads it.
        viewModel.restoreState(savedInstanceState)

        binding = DataBindingUtil.inflate<ManeuverFragmentBinding>(inflater, R.layout.fragment_maneuver, container, false).apply {
            vm = viewModel
        }

        // The column count comes from resources, so it can vary by configuration; one value drives
        // both the grid span and the margin decoration.
        val columns = resources.getInteger(R.integer.num_columns)
        val spacing = resources.getDimension(R.dimen.list_padding).toInt()

        binding.maneuver.adapter = ThumbnailAdapter(requireContext(), object : ThumbnailAdapterListener {
            override fun onThumbnailClicked(adapterModel: AdapterModel) {
                // Volume and Video thumbnails both open through navigateToItem; any other model
                // type is ignored.
                if (adapterModel is AdapterModel.Volume) {
                    viewModel.navigateToItem(adapterModel.model)
                } else if (adapterModel is AdapterModel.Video){
                    viewModel.navigateToItem(adapterModel.model)
                }
            }

            override fun onDownloadVideoClicked(model: AdapterModel.Video) {
                // The download starts only inside the callback that the permission check runs;
                // activity!! throws if the fragment is detached.
                DownloadUIUtil.checkNotificationOrStoragePermissions(activity!!) {
                    viewModel.downloadVideo(model.model)
                }
            }

            override fun onPauseVideoDownloadClicked(model: AdapterModel.Video) {
                viewModel.pauseVideoDownload(model.model)
            }

            override fun onDeleteVideoClicked(model: AdapterModel.Video) {
                viewModel.promptDeleteVideo(model.model)
            }

        }, false)
        binding.maneuver.layoutManager = GridLayoutManager(context, columns, GridLayoutManager.VERTICAL, false)
        binding.maneuver.addItemDecoration(MarginItemDecoration(spacing, columns))

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after the superclass call and read back by restoreState in onCreateView.
        viewModel.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // Unbinds before super so the binding releases its views and view model along with the
        // destroyed view.
        binding.unbind()
        super.onDestroyView()
    }
}
