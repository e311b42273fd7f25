/*
 * Hosts a media player screen whose view model owns the playback players and whose layout holds a
 * video view, an audio-only controller view, a cast controller view and a related-content list.
 * onCreateView inflates the layout, wires the list and the audio/video toggle into the view model,
 * and registers one property callback. That callback reacts to view model notifications by moving
 * the player between views, attaching newly created players and resizing the views for fullscreen,
 * tablet or phone layouts. onDestroyView unregisters the callback and detaches the player before
 * the binding is released, so the view model can outlive each view.
 */
package com.syvodex.pilottraining.ui.videoplayer

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.SimpleConfirmationDialogFragment
import com.syvodex.pilottraining.ui.categories.AudioControllerBinding
import com.syvodex.pilottraining.ui.component.RelatedContentAdapter
import com.syvodex.pilottraining.ui.component.RelatedContentListener

class VideoPlayerFragment : BaseFragment() {
    /**
     * Marker interface with no members; onAttach casts the attaching context to it, so a host that
     * does not implement it makes onAttach throw ClassCastException.
     */
    interface VideoPlayerFragmentHost

    private var host: VideoPlayerFragmentHost? = null

    private lateinit var viewModel: VideoPlayerViewModel
    private lateinit var binding: VideoPlayerFragmentBinding
    private lateinit var controllerBinding: AudioControllerBinding


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The reference is cleared in onDetach so the fragment does not keep the detached context.
        host = context as VideoPlayerFragmentHost
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        // onCreateView fetches the view model again, so the field is set even when a view is
        // created for a retained instance.
        viewModel = getViewModel(VideoPlayerViewModel::class)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = getViewModel(VideoPlayerViewModel::class)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_player, container, false)
        binding.audioOnlyControls?.let {
            // controllerBinding is only bound when the layout contains audioOnlyControls; the
            // callback later assigns controllerBinding.vm and needs this binding to exist.
            controllerBinding = AudioControllerBinding.bind(it.findViewById(R.id.audio_controls_parent))
        }
        binding.vm = viewModel

        // Clicks on a related item pass its url to the view model, which decides where to go.
        binding.relatedContentRecycler.adapter = RelatedContentAdapter(requireContext(), object: RelatedContentListener {
            override fun onItemClicked(url: String) {
                viewModel.navigateToItem(url)
            }
        })
        binding.relatedContentRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        viewModel.addOnPropertyChangedCallback(propertyChangedCallback)
        // Called only after the callback is registered, so any property notifications it raises
        // reach this fragment's views.
        viewModel.onCastingStateChanged()

        // The toggle only writes audioOnly; the views are switched later by the callback, when the
        // audioOnly property is reported.
        binding.audioViewToggleGroup?.setOnCheckedChangeListener { _, checkedId ->
            viewModel.audioOnly = checkedId == R.id.audio_view_audio_button
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Removed first because the callback reads binding; a notification arriving after unbind
        // would touch released views.
        viewModel.removeOnPropertyChangedCallback(propertyChangedCallback)
        binding.description.destroy()
        // Detaching the player from the view lets the view model keep its player alive without
        // holding this view.
        binding.videoPlayer.player = null
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Created with the fragment and used by onCreateView and onDestroyView; it dispatches on the
     * data binding id of the property that changed.
     */
    private val propertyChangedCallback = object: Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Data binding property ids of the view model
            when (propertyId) {
                BR.audioOnly -> {
                    // When casting is active the audio/video views are left as they are and only a
                    // dialog is shown.
                    if (viewModel.isVideoCasting()) {
                        // While casting the dialog informs the user and the views are not switched.
                        SimpleConfirmationDialogFragment.newInstance(
                            null,
                            getString(R.string.toggle_unavailable),
                            getString(android.R.string.ok),
                            null
                        ).show(childFragmentManager, null)
                    } else viewModel.exoPlayer?.let { player ->
                        if (viewModel.audioOnly) {
                            // switchTargetView attaches the player to the audio controls and
                            // clears it from the video view, so only one of the two renders it.
                            PlayerView.switchTargetView(
                                player,
                                binding.videoPlayer,
                                binding.audioOnlyControls
                            )
                            // Shown explicitly so the audio controls are visible at once rather
                            // than waiting for user interaction.
                            binding.audioOnlyControls.showController()
                            controllerBinding.vm = viewModel
                        } else {
                            PlayerView.switchTargetView(
                                player,
                                binding.audioOnlyControls,
                                binding.videoPlayer
                            )
                        }
                    }
                }
                // Runs when the view model publishes a new player; a null player leaves the views
                // unchanged.
                BR.exoPlayer -> {
                    viewModel.exoPlayer?.let { player ->
                        if(viewModel.isThreeSixty()){
                            // In 360 mode the player goes to the 360 view and the audio controls,
                            // not to the regular video view.
                            binding.audioOnlyControls.player = player
                            binding.videoPlayer360.player = player
                        } else {
                            if (viewModel.audioOnly) {
                                // In audio-only mode the video view is set first and the audio
                                // controls last, and the controller is shown and given the view
                                // model.
                                binding.videoPlayer.player = player
                                binding.audioOnlyControls.player = player
                                binding.audioOnlyControls.showController()
                                controllerBinding.vm = viewModel
                            } else {
                                binding.audioOnlyControls.player = player
                                binding.videoPlayer.player = player
                            }
                        }
                    }
                }
                // The cast controller view gets the cast player; a null cast player leaves its
                // current player in place.
                BR.castPlayer -> {
                    viewModel.castPlayer?.let { player ->
                        binding.castControls.player = player
                    }
                }
                BR.screenLandscape -> {
                    // The branch is chosen by the tablet resource flag and by
                    // viewModel.fullscreen; the landscape value itself is not read here.
                    if (resources.getBoolean(R.bool.tablet)) {
                        if (viewModel.fullscreen) {
                            (binding.videoPlayer1.layoutParams as ConstraintLayout.LayoutParams).run {
                                // With width and height at 0 (match constraint) and the H prefix,
                                // height is derived from the constrained width at 16:9.
                                dimensionRatio = "H,16:9"
                                height = 0
                                width = 0
                                verticalBias = 0.5f
                                // Reassigning layoutParams makes the view request a new layout;
                                // editing the object in place alone would not.
                                binding.videoPlayer1.layoutParams = this
                            }
                            (binding.videoPlayer.layoutParams as ConstraintLayout.LayoutParams).run {
                                dimensionRatio = "H,16:9"
                                height = 0
                                width = 0
                                verticalBias = 0.5f
                                binding.videoPlayer.layoutParams = this
                            }
                            (binding.audioOnlyControls.layoutParams as ConstraintLayout.LayoutParams).run {
                                // Without a ratio and with both sides match parent, the audio
                                // controls fill the whole parent in fullscreen.
                                dimensionRatio = null
                                height = ConstraintLayout.LayoutParams.MATCH_PARENT
                                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                                binding.audioOnlyControls.layoutParams = this
                            }
                            binding.root.invalidate()
                        } else {
                            // Screen width in pixels from the default display; activity!! throws
                            // if the fragment is no longer attached.
                            val screenWidth = Point().run {
                                activity!!.windowManager.defaultDisplay.getSize(this)
                                x
                            }
                            (binding.videoPlayer1.layoutParams as ConstraintLayout.LayoutParams).run {
                                dimensionRatio = null
                                // For a 1080 px wide screen, height = (1080 * 9 / 16).toInt() =
                                // 607 and width = (607 * 16 / 9).toInt() = 1079, so rounding can
                                // shrink the width by a pixel.
                                height = (screenWidth * 9.0 / 16.0).toInt()
                                width = (height * 16.0 / 9.0).toInt()
                                verticalBias = 0.5f
                                binding.videoPlayer1.layoutParams = this
                            }
                            (binding.audioOnlyControls.layoutParams as ConstraintLayout.LayoutParams).run {
                                dimensionRatio = "H,16:9"
                                // MATCH_CONSTRAINT is 0, so this is the same ratio-driven sizing
                                // as in the fullscreen branch for the video views.
                                height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                                width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                                binding.audioOnlyControls.layoutParams = this
                            }
                            binding.root.invalidate()
                        }
                    } else {
                        // Phone layout: resizes videoPlayer and castControls instead of
                        // videoPlayer1.
                        if (viewModel.fullscreen) {
                            (binding.videoPlayer.layoutParams as ConstraintLayout.LayoutParams).run {
                                // The ratio applies only to match-constraint sides, so with both
                                // sides match parent the video view fills the parent and the ratio
                                // has no effect.
                                dimensionRatio = "H,16:9"
                                height = ConstraintLayout.LayoutParams.MATCH_PARENT
                                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                                verticalBias = 0.5f
                                binding.videoPlayer.layoutParams = this
                            }
                            (binding.castControls.layoutParams as ConstraintLayout.LayoutParams).run {
                                height = ConstraintLayout.LayoutParams.MATCH_PARENT
                                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                                binding.castControls.layoutParams = this
                            }
                            (binding.audioOnlyControls.layoutParams as ConstraintLayout.LayoutParams).run {
                                dimensionRatio = null
                                height = ConstraintLayout.LayoutParams.MATCH_PARENT
                                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                                binding.audioOnlyControls.layoutParams = this
                            }
                            binding.root.invalidate()
                        } else {
                            val screenWidth = Point().run {
                                activity!!.windowManager.defaultDisplay.getSize(this)
                                x
                            }
                            (binding.videoPlayer.layoutParams as ConstraintLayout.LayoutParams).run {
                                dimensionRatio = null
                                // Same fixed 16:9 sizing from screen width as on tablets, e.g.
                                // 1080 px wide gives 607 by 1079.
                                height = (screenWidth * 9.0 / 16.0).toInt()
                                width = (height * 16.0 / 9.0).toInt()
                                verticalBias = 0.5f
                                binding.videoPlayer.layoutParams = this
                            }
                            (binding.castControls.layoutParams as ConstraintLayout.LayoutParams).run {
                                // Width follows the parent and height is derived from it at 16:9,
                                // so the cast controls keep the video shape below fullscreen.
                                dimensionRatio = "H,16:9"
                                height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                                verticalBias = 0.5f
                                binding.castControls.layoutParams = this
                            }
                            (binding.audioOnlyControls.layoutParams as ConstraintLayout.LayoutParams).run {
                                dimensionRatio = "H,16:9"
                                height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                                width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                                binding.audioOnlyControls.layoutParams = this
                            }
                            binding.root.invalidate()
                        }
                    }
                }
            }
        }
    }
}
