/*
 * Shows a volume's items as a grid of thumbnails and turns the user's taps into calls on
 * VolumeViewModel. onCreateView gets the view model first, then inflates the data-bound layout and
 * gives it that view model. It then configures the RecyclerView with a ThumbnailAdapter, whose
 * listener forwards navigation, download, pause and delete actions to the view model. The host
 * reference lives only between onAttach and onDetach, and the binding is unbound when the view is
 * destroyed.
 */
package com.syvodex.pilottraining.ui.volume

import android.content.Context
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

class VolumeFragment : BaseFragment() {
    /**
     * Non-null only while the fragment is attached.
     */
    private var host: VolumeFragmentHost? = null

    /**
     * The interface has no members, but onAttach casts the context to it, so any context hosting
     * this fragment must still implement it.
     */
    interface VolumeFragmentHost {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement VolumeFragmentHost makes this cast throw
        // ClassCastException, even though the target type is nullable.
        host = context as VolumeFragmentHost?
    }

    override fun onDetach() {
        // This is cleared before calling super so that no reference to the detaching context
        // remains.
        host = null
        super.onDetach()
    }

    private lateinit var viewModel: VolumeViewModel
    private lateinit var binding: VolumeFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This must run before the adapter is built, because the adapter's constructor argument
        // calls viewModel.hasVolumeQuiz().
        viewModel = getViewModel(VolumeViewModel::class)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_volume, container, false)

        binding.vm = viewModel

        // The same column count feeds both the GridLayoutManager span and MarginItemDecoration, so
        // the margins line up with the grid.
        val columns = resources.getInteger(R.integer.num_columns)
        val padding = resources.getDimension(R.dimen.list_padding).toInt()

        binding.videos.apply {
            adapter = ThumbnailAdapter(
                requireContext(),
                object : ThumbnailAdapterListener {
                    override fun onThumbnailClicked(adapterModel: AdapterModel) {
                        // All four content item types open their wrapped model, the end-of-volume
                        // quiz opens the review quiz, and any other item type is ignored.
                        when (adapterModel) {
                            is AdapterModel.Video -> {
                                viewModel.navigateToItem(adapterModel.model)
                            }

                            is AdapterModel.TrainingDocuments -> {
                                viewModel.navigateToItem(adapterModel.model)
                            }

                            is AdapterModel.InteractiveLesson -> {
                                viewModel.navigateToItem(adapterModel.model)
                            }

                            is AdapterModel.VideoQuiz -> {
                                viewModel.navigateToItem(adapterModel.model)
                            }

                            is AdapterModel.EndOfVolumeQuiz -> {
                                viewModel.navigateToReviewQuiz()
                            }
                            else -> {}
                        }
                    }

                    override fun onDownloadVideoClicked(model: AdapterModel.Video) {
                        // The download starts only from the callback passed to the permission
                        // check. activity!! throws if the click arrives while the fragment is
                        // detached.
                        DownloadUIUtil.checkNotificationOrStoragePermissions(
                            activity!!
                        ) {
                            viewModel.downloadVideo(model.model)
                        }
                    }

                    override fun onPauseVideoDownloadClicked(model: AdapterModel.Video) {
                        viewModel.pauseVideoDownload(model.model)
                    }

                    override fun onDeleteVideoClicked(model: AdapterModel.Video) {
                        viewModel.promptDeleteVideo(model.model)
                    }
                },
                viewModel.hasVolumeQuiz()
            )

            layoutManager =
                GridLayoutManager(this@VolumeFragment.context, columns, GridLayoutManager.VERTICAL, false)
            addItemDecoration(MarginItemDecoration(padding, columns))
        }

        return binding.root
    }

    override fun onDestroyView() {
        // This detaches the view model from the binding so that it no longer updates the discarded
        // views.
        binding.unbind()

        super.onDestroyView()
    }
}
