/*
 * Gives every subclass screen a shared layout with mini playback controls and connects it to
 * ExoPlayerService through both a local binder and a pair of Messengers. bindServiceAsClient
 * binds, and once the connection arrives, onServiceConnected wraps the binder's handler in a
 * Messenger and sends code 1, with receiptMessenger as replyTo. The service then answers through
 * IncomingMessageHandler, whose codes call the open callbacks below; these switch the mini
 * controller's player and set the view model's title and tap intent. binder and
 * serviceWithMessenger stay unset until that connection arrives. unBindServiceAsClient sends code
 * 2 before it unbinds.
 */
package com.syvodex.pilottraining.ui.exoactivity

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.view.View
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.media3.cast.CastPlayer
import androidx.media3.exoplayer.ExoPlayer
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserVideo
import com.syvodex.pilottraining.ui.BaseActivity
import com.syvodex.pilottraining.ui.ExoActivityBinding
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.categories.MiniAudioBinding
import com.syvodex.pilottraining.ui.quiz.QuizActivity

/**
 * An [android.app.Activity] that represents an abstraction on top of the [ExoPlayerService]
 */
abstract class ExoActivity : BaseActivity() {
    private lateinit var binding: ExoActivityBinding
    private lateinit var viewModel: ExoActivityViewModel
    /**
     * Set only in onServiceConnected. resetVideo, getIsAudioOnlyFromPrevious, bindPlayersToUi,
     * castingStateChanged and updateTrackInformation read it directly, so they need a connection
     * first; stopExoService checks isInitialized instead.
     */
    private lateinit var binder: ExoPlayerService.LocalBinder
    private lateinit var controllerBinding: MiniAudioBinding
    /**
     * Holds bindService's return value, so it stays false if the bind request is refused; it keeps
     * bind and unbind from running twice.
     */
    private var isBound: Boolean = false
    private lateinit var serviceWithMessenger: Messenger
    /**
     * Passed as replyTo on every outgoing message, so the service's replies reach
     * IncomingMessageHandler on this activity.
     */
    private val receiptMessenger = Messenger(IncomingMessageHandler())
    private val serviceConnection: ServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // The cast relies on the service returning its LocalBinder, which requires it to run
            // in the same process.
            binder = service as ExoPlayerService.LocalBinder
            serviceWithMessenger = Messenger(binder.handlerForMessenger)
            // Registers this activity as a client of the service
            val obtain = Message.obtain(null, 1)
            obtain.replyTo = receiptMessenger
            serviceWithMessenger.send(obtain)
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exo)
        viewModel = getViewModel(ExoActivityViewModel::class)
        binding.vm = viewModel
        // The nested mini-control layout gets its own binding on the same view model, so both
        // layouts show the same videoPlaying, videoTitle and miniIntent.
        controllerBinding = MiniAudioBinding.bind(binding.audioMiniControls.findViewById(R.id.mini_audio_parent))
        controllerBinding.vm = viewModel
        viewModel.navigation.observe(this, object : NavigationEvent.NavigationObserver<ExoActivityViewModel.Navigation> {
            override fun onNavigationEvent(event: ExoActivityViewModel.Navigation) {
                when (event) {
                    is ExoActivityViewModel.Navigation.OnStopClicked -> stopExoService()
                    is ExoActivityViewModel.Navigation.FollowIntent -> onPlayerTextClicked()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // Forces the mini controls to re-read view-model values that may have changed while the
        // activity was paused.
        controllerBinding.invalidateAll()
    }

    /**
     * Binds this activity to the [ExoPlayerService] as a client if it is not bound yet
     */
    fun bindServiceAsClient() {
        if (!isBound) {
            isBound = bindService(Intent(this, ExoPlayerService::class.java),
                    serviceConnection,
                    android.content.Context.BIND_AUTO_CREATE)
        }
    }

    fun unBindServiceAsClient(){
        if (isBound) {
            // Code 2 goes out only if the connection has already delivered the Messenger;
            // unbinding before onServiceConnected skips that message.
            if (this::serviceWithMessenger.isInitialized) {
                // Unregisters this activity as a client of the service
                val obtain = Message.obtain(null, 2)
                obtain.replyTo = receiptMessenger
                serviceWithMessenger.send(obtain)
            }
            unbindService(serviceConnection)
            isBound = false
        }
    }

    /**
     * Starts the player service given a [UserVideo] and some metadata associated with it
     */
    fun startExoServiceAsVideoPlayer(
        video: UserVideo,
        timestamp: Long,
        courseName: String,
        volumeName: String,
        hasCaption: Boolean,
        type: String,
        courseId: String,
        volumeId: String,
        isCourse: Boolean,
        isManeuver: Boolean,
        review: List<UserCategory>,
        isAudioOnly: Boolean
    ) {
        // Started through the application context rather than bound, so the service's lifetime is
        // not tied to this activity's binding.
        application.startService(
                ExoPlayerService.buildExoPlayerServiceIntent(
                        applicationContext,
                        video,
                        timestamp,
                        courseName,
                        volumeName,
                        hasCaption,
                        type,
                        courseId,
                        volumeId,
                        isCourse,
                        isManeuver,
                        review,
                        isAudioOnly
                )
        )
    }

    /**
     * Given a list of metadata, asks the player service to reset the current video playing
     */
    fun resetVideo(
        video: UserVideo,
        timestamp: Long,
        courseName: String,
        volumeName: String,
        hasCaption: Boolean,
        type: String,
        courseId: String,
        volumeId: String,
        isCourse: Boolean,
        isManeuver: Boolean,
        review: List<UserCategory>
    ) {
        // Calls the service directly through the local binder, unlike sendAudioOnlyChange, which
        // uses the Messenger.
        binder.resetVideo(video,
                timestamp,
                courseName,
                volumeName,
                hasCaption,
                type,
                courseId,
                volumeId,
                isCourse,
                isManeuver,
                review)
    }

    fun getIsAudioOnlyFromPrevious(): Boolean {
        return binder.isAudioOnly
    }

    fun stopExoService() {
        // Does nothing before the first connection.
        if (this::binder.isInitialized) {
            binder.stopService()
        }
    }

    @CallSuper
    open fun bindPlayersToUi(players: List<Any>, videoId: String, videoTitle: String) {
        // The binder's player list is read by position: index 1 when casting, cast to CastPlayer,
        // and index 0 otherwise, cast to ExoPlayer.
        if (binder.isCasting) {
            binding.audioMiniControls.player = players[1] as CastPlayer
        } else {
            binding.audioMiniControls.player = players[0] as ExoPlayer
        }
        viewModel.videoPlaying = true
        viewModel.videoTitle = videoTitle
        binding.audioMiniControls.showController()
        // onPlayerTextClicked later starts this intent when the mini-player text is tapped.
        viewModel.miniIntent = binder.videoPlayerIntent
    }

    @CallSuper
    open fun currentVideoCompleted(reviewData: Bundle?) {
        // With review data, the title becomes the take-quiz string and tapping opens QuizActivity
        // in VIDEO_QUIZ mode, built from COURSE_ID, REVIEW_QUIZ_EXTRA (an empty list if absent)
        // and VIDEO_EXTRA. Without it, the completion is handled as a service stop.
        if (reviewData != null) {
            viewModel.videoTitle = getString(R.string.take_quiz)
            viewModel.miniIntent = QuizActivity.buildStartIntent(applicationContext,
                    QuizMode.VIDEO_QUIZ,
                    true,
                    reviewData.getString("COURSE_ID", ""),
                    reviewData.getParcelableArrayList("REVIEW_QUIZ_EXTRA") ?: listOf<UserCategory>(),
                    reviewData.getString("VIDEO_EXTRA", ""),
                    0,
                    SessionType.LEARN_CATEGORIES,
                    false,
                    arrayListOf(),
                    false
            )
        } else {
            handleServiceStop()
        }
    }

    @CallSuper
    open fun handleServiceStop() {
        viewModel.videoPlaying = false
        // Hides the mini player first, then sends code 2 and unbinds if bound.
        unBindServiceAsClient()
    }

    @CallSuper
    open fun castingStateChanged(casting: Boolean) {
        if (casting) {
            // Swaps the controller's player in place; no rebinding is needed.
            binding.audioMiniControls.player = binder.castPlayer
        } else {
            binding.audioMiniControls.player = binder.exoPlayer
        }
    }

    @CallSuper
    open fun updateTrackInformation(trackData: Bundle?) {
        // The title becomes empty if the bundle is null or lacks the key.
        viewModel.videoTitle = trackData?.getString("VIDEO_TITLE_EXTRA","") ?: ""
        viewModel.miniIntent = binder.videoPlayerIntent
    }

    @CallSuper
    open fun startServiceIfVideoActivity(){
        // By default, code 7 is handled as a stop; subclasses may override it.
        handleServiceStop()
    }

    fun onStopClicked() {
        stopExoService()
    }

    fun setContent(view: View) {
        binding.activityExoContainer.addView(view)
    }

    fun onPlayerTextClicked() {
        startActivity(viewModel.miniIntent)
    }

    fun sendAudioOnlyChange(isAudioOnly: Boolean) {
        // If the connection has not yet arrived, the change is dropped and not queued.
        if (this::serviceWithMessenger.isInitialized) {
            // Notifies the service of the audio only change
            val obtain = Message.obtain(null, 9)
            obtain.replyTo = receiptMessenger
            obtain.obj = isAudioOnly
            serviceWithMessenger.send(obtain)
        }
    }

    @CallSuper
    override fun onDestroy() {
        // Unbinds before the base teardown, then clears the view's player so the view stops
        // referring to the service-owned player.
        unBindServiceAsClient()
        super.onDestroy()
        binding.audioMiniControls.player = null
        binding.unbind()
    }

    /**
     * [Handler] that receives messages from the [ExoPlayerService]
     */
    @SuppressLint("HandlerLeak")
    inner class IncomingMessageHandler : Handler() {

        override fun handleMessage(msg: Message) {
            // Code 3 binds the binder's players, id and title to the UI. Code 4 passes its data
            // only when arg1 is 1 and the bundle is non-empty; for example, arg1 of 1 with an
            // empty bundle passes null and ends in a stop. Code 5 stops, code 6 reports casting
            // when arg1 is 1, code 7 calls startServiceIfVideoActivity, and code 8 passes the
            // track data. Any other code goes to the default Handler.
            when (msg.what) {
                3 -> {
                    bindPlayersToUi(binder.allPlayers, binder.videoId, binder.videoTitle)
                }
                4 -> {
                    if (msg.arg1 == 1 && !msg.data.isEmpty) {
                        currentVideoCompleted(msg.data)
                    } else {
                        currentVideoCompleted(null)
                    }
                }
                5 -> {
                    handleServiceStop()
                }
                6 -> {
                    castingStateChanged(msg.arg1 == 1)
                }
                7 ->{
                    startServiceIfVideoActivity()
                }
                8 -> {
                    updateTrackInformation(msg.data)
                }
                else -> super.handleMessage(msg)
            }
        }
    }
}
