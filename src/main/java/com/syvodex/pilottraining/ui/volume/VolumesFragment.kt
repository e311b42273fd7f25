/*
 * Shows the volumes of one group, named by the VOLUME_GROUP_TITLE argument, as a grid of
 * thumbnails bound to a CourseViewModel. Thumbnail clicks open items, and the download, pause and
 * delete actions go to the view model. The list is filled from sortVolumes on each resume and
 * again when the view model reports a course change. That change callback is registered in
 * onCreateView and removed in onDestroyView.
 */
package com.syvodex.pilottraining.ui.volume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.download.DownloadUIUtil
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.component.AdapterModel
import com.syvodex.pilottraining.ui.component.MarginItemDecoration
import com.syvodex.pilottraining.ui.component.ThumbnailAdapter
import com.syvodex.pilottraining.ui.component.ThumbnailAdapterListener
import com.syvodex.pilottraining.ui.course.CourseViewModel

class VolumesFragment : BaseFragment() {

    internal lateinit var viewModel: CourseViewModel
    private lateinit var binding: VolumesFragmentBinding
    private lateinit var volumeGroupTitle: String
    private var propertyChangedCallback: androidx.databinding.Observable.OnPropertyChangedCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = getViewModel(CourseViewModel::class)
        // A missing argument or bundle gives the text "null" through toString, not an empty title.
        volumeGroupTitle = arguments?.getString(VOLUME_GROUP_TITLE).toString()

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_volumes, container, false)
        binding.vm = viewModel
        // The column count comes from resources, and the layout manager and the margin decoration
        // both use it, so the two stay in step.
        val columns = resources.getInteger(R.integer.num_columns)
        val margin = resources.getDimension(R.dimen.list_padding).toInt()

        // The last adapter argument says whether the current volume has a quiz, and it is false
        // when no volume is set.
        binding.volumes.adapter = ThumbnailAdapter(requireContext(), object : ThumbnailAdapterListener {
            override fun onThumbnailClicked(adapterModel: AdapterModel) {
                // Volumes, videos and training documents navigate; other model types are ignored.
                when (adapterModel) {
                    is AdapterModel.Volume -> viewModel.navigateToItem(adapterModel.model)
                    is AdapterModel.Video -> viewModel.navigateToItem(adapterModel.model)
                    is AdapterModel.TrainingDocuments -> viewModel.navigateToItem(adapterModel.model)
                    else -> {}
                }
            }

            override fun onDownloadVideoClicked(video: AdapterModel.Video) {
                val act = activity!!
                // The download is only requested inside the callback passed to the permission
                // check.
                DownloadUIUtil.checkNotificationOrStoragePermissions(act) {
                    viewModel.downloadVideo(video.model)
                }
            }

            override fun onPauseVideoDownloadClicked(video: AdapterModel.Video) {
                viewModel.pauseVideoDownload(video.model)
            }

            override fun onDeleteVideoClicked(video: AdapterModel.Video) {
                viewModel.promptDeleteVideo(video.model)
            }
        }, viewModel.volume?.hasVolumeQuiz ?: false)
        binding.volumes.layoutManager = GridLayoutManager(context, columns, RecyclerView.VERTICAL, false)
        binding.volumes.addItemDecoration(MarginItemDecoration(margin, columns))

        // The callback is kept in a field so onDestroyView can unregister it, and later course
        // changes stop reaching this view.
        propertyChangedCallback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                // A change of the course triggers a reload
                if (propertyId == BR.course) loadVolumes()
            }
        }.also { viewModel.addOnPropertyChangedCallback(it) }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        loadVolumes()
    }

    /**
     * The cast relies on ThumbnailAdapter being a ListAdapter, which diffs the submitted list
     * against the current one.
     */
    fun loadVolumes() {
        println("debugcourse volume load volume $volumeGroupTitle")
        (binding.volumes.adapter as ListAdapter<Any, RecyclerView.ViewHolder>).submitList(
            viewModel.sortVolumes(volumeGroupTitle)
        )
    }

    override fun onDestroyView() {
        // The callback is removed before unbinding, so no reload can run against a released
        // binding.
        propertyChangedCallback?.let { viewModel.removeOnPropertyChangedCallback(it) }
        propertyChangedCallback = null
        binding.unbind()
        super.onDestroyView()
    }

    companion object {
        const val VOLUME_GROUP_TITLE = "VOLUME_GROUP_TITLE"
    }
}
