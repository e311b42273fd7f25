/*
 * Builds the course-group screen: it fetches a CourseGroupViewModel, inflates a data-bound layout
 * and sets up two RecyclerViews, a vertical list driven by NestingHomeScreenAdapter and a grid of
 * purchased groups driven by ThumbnailAdapter. Both adapters report user actions through listener
 * objects that only forward to the view model, so navigation, download, pause and delete logic
 * lives there. The grid's column count and spacing come from resources, so they can differ between
 * device configurations.
 */
package com.syvodex.pilottraining.ui.coursegroups

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.download.DownloadUIUtil
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.component.AdapterModel
import com.syvodex.pilottraining.ui.component.MarginItemDecoration
import com.syvodex.pilottraining.ui.component.NestingHomeScreenAdapter
import com.syvodex.pilottraining.ui.component.NestingHomeScreenListener
import com.syvodex.pilottraining.ui.component.ThumbnailAdapter
import com.syvodex.pilottraining.ui.component.ThumbnailAdapterListener

class CourseGroupFragment : BaseFragment() {

    private var host: CoursesFragmentHost? = null

    interface CoursesFragmentHost

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context must implement CoursesFragmentHost; a non-null context of any other
        // type makes this cast throw ClassCastException during attach.
        host = context as CoursesFragmentHost?
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    private lateinit var binding: CoursesFragmentBinding
    lateinit var viewModel: CourseGroupViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        viewModel = getViewModel(CourseGroupViewModel::class)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_group, container, false)
        binding.vm = viewModel

        // Add the nesting adapters
        binding.coursesList.adapter = NestingHomeScreenAdapter(requireContext(), object :
            NestingHomeScreenListener {
            override fun navigateToItem(userCourseGroup: UserCourseGroup) {
                viewModel.navigateToItem(userCourseGroup)
            }
        })

        // Set the layout
        binding.coursesList.layoutManager = LinearLayoutManager(requireContext(),
            LinearLayoutManager.VERTICAL, false)

        // Read the number of columns
        val numOfColumns = resources.getInteger(R.integer.num_columns)

        // get the padding between the columns and rows
        val listPadding = resources.getDimension(R.dimen.list_padding).toInt()

        // Add the component adapters
        binding.coursesListPurchased.adapter = ThumbnailAdapter(requireContext(), object :
            ThumbnailAdapterListener {
            override fun onThumbnailClicked(model: AdapterModel) {
                // Clicks in this grid are expected only for AdapterModel.CourseGroup items; any
                // other model type makes this cast throw.
                viewModel.navigateToItem((model as AdapterModel.CourseGroup).model)
            }

            override fun onDownloadVideoClicked(model: AdapterModel.Video) {
                // The download request is passed as a callback to the permission check rather than
                // started directly; activity!! throws if the fragment has no activity at that
                // moment.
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

        // Set the layout
        binding.coursesListPurchased.layoutManager = GridLayoutManager(context,
            numOfColumns, GridLayoutManager.VERTICAL, false)

        // Setup the decoration
        binding.coursesListPurchased.addItemDecoration(
            MarginItemDecoration(listPadding, numOfColumns)
        )

        return binding.root
    }

    override fun onDestroyView() {
        // Unbinding here stops the binding from updating views that are being destroyed, while the
        // view model can outlive this view.
        binding.unbind()
        super.onDestroyView()
    }
}
