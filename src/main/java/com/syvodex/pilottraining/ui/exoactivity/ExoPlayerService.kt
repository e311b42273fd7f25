/*
 * Keeps one playback session alive apart from any screen. A start intent and
 * LocalBinder.resetVideo both go through play, which first saves the outgoing video's position,
 * then records the new video in playing, loads it and announces it to registered messengers. The
 * playing record is the shared state: the player listener, the progress saver, the binder's
 * getters and stop all read it, and null means nothing is loaded. Progress is saved when playback
 * stops, when a new video replaces the old one and when the service stops; it is saved as complete
 * when the video ends. Only messengers that sent a register message with replyTo receive any
 * notices.
 */
package com.syvodex.pilottraining.ui.exoactivity

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.gms.cast.framework.CastContext
import com.syvodex.pilottraining.app.MainApplication
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.SyvodexPreferences
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserVideo
import com.syvodex.pilottraining.monitoring.CrashReporter
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Holds the players (ExoPlayer on the device, CastPlayer for a cast session) for every [ExoActivity]. It is
 * started with a video ([buildExoPlayerServiceIntent]) and bound by the activities, which register their
 * messengers (1), unregister them (2) or switch audio-only (9); the service tells them that the players are
 * ready (3), that the video completed (4), that it stopped (5), that casting changed (6), that no video is
 * loaded (7) and which track plays (8). Progress is saved through [CourseInteractor.updateVideoProgress].
 */
class ExoPlayerService : Service() {

    /**
     * These are filled by the application component's inject call in onCreate, so none of them may
     * be touched before onCreate runs.
     */
    @Inject
    lateinit var courseInteractor: CourseInteractor

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var preferences: SyvodexPreferences

    /**
     * Holds the messengers registered through message 1; sendToClients drops any whose send throws
     * RemoteException.
     */
    private val clients = mutableListOf<Messenger>()
    private val handler = IncomingHandler()
    private val disposables = CompositeDisposable()
    /**
     * Built in onCreate and released in onDestroy; the binder hands out this instance directly, so
     * every client shares it.
     */
    private lateinit var exoPlayer: ExoPlayer
    private lateinit var castPlayer: CastPlayer
    /**
     * The loaded video plus the context needed to save its progress, report completion and rebuild
     * its video screen; it is null before the first play and after stop.
     */
    private var playing: PlayingVideo? = null
    /**
     * Set from the start intent and from message 9. Both play and message 9 turn it into the
     * video-track switch, while resetVideo keeps whatever value is current.
     */
    private var isAudioOnly = false

    /**
     * Keeps this data together so that completion, the mini controller's intent and progress
     * saving all refer to the same video after the start intent is gone.
     */
    private class PlayingVideo(
        val video: UserVideo,
        val courseName: String,
        val volumeName: String,
        val courseId: String,
        val volumeId: String,
        val isCourse: Boolean,
        val isManeuver: Boolean,
        val review: List<UserCategory>
    )

    override fun onCreate() {
        super.onCreate()
        (applicationContext as MainApplication).component.inject(this)
        exoPlayer = ExoPlayer.Builder(this).build()
        /**
         * Registered once here; each callback below acts on whichever video playing holds when it
         * fires.
         */
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) onVideoEnded()
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Any stop of playback, including a pause or buffering, saves the position;
                // savePosition skips the ended state so it cannot overwrite the complete record.
                if (!isPlaying) savePosition()
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // A transition before any video is recorded sends nothing. play sets playing
                // before setMediaItem, so this reports the new video's title and uuid.
                val current = playing ?: return
                sendToClients(Message.obtain(null, 8).apply {
                    data = Bundle().apply {
                        putString("VIDEO_TITLE_EXTRA", current.video.videoDetail.name)
                        putString("VIDEO_ID_EXTRA", current.video.uuid)
                    }
                })
            }
        })
        /**
         * A RuntimeException from fetching the shared cast context is caught and turns into a null
         * castContext, which the CastPlayer is then built with.
         */
        val castContext = try {
            CastContext.getSharedInstance(this)
        } catch (e: RuntimeException) {
            null
        }
        castPlayer = CastPlayer(castContext)
        castPlayer.setSessionAvailabilityListener(object : SessionAvailabilityListener {
            override fun onCastSessionAvailable() {
                // Message 6 carries the cast state in arg1: 1 once a session is available and 0
                // when it goes away.
                sendToClients(Message.obtain(null, 6, 1, 0))
            }

            override fun onCastSessionUnavailable() {
                sendToClients(Message.obtain(null, 6, 0, 0))
            }
        })
    }

    /**
     * Each bind gets a fresh LocalBinder, but every one of them reads and drives this service's
     * single pair of players.
     */
    override fun onBind(intent: Intent): IBinder = LocalBinder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start without a video extra loads nothing and leaves the current video as it is;
        // neither path asks the system to recreate the service.
        val video = intent?.getParcelableExtra<UserVideo>(EXTRA_VIDEO) ?: return START_NOT_STICKY
        // Audio-only is read before play so that play's track selection already reflects it;
        // missing string extras become empty strings and a missing review list becomes an empty
        // list.
        isAudioOnly = intent.getBooleanExtra(EXTRA_AUDIO_ONLY, false)
        play(
            video,
            intent.getLongExtra(EXTRA_TIMESTAMP, 0L),
            intent.getStringExtra(EXTRA_COURSE_NAME) ?: "",
            intent.getStringExtra(EXTRA_VOLUME_NAME) ?: "",
            intent.getBooleanExtra(EXTRA_HAS_CAPTION, false),
            intent.getStringExtra(EXTRA_TYPE) ?: "",
            intent.getStringExtra(EXTRA_COURSE_ID) ?: "",
            intent.getStringExtra(EXTRA_VOLUME_ID) ?: "",
            intent.getBooleanExtra(EXTRA_IS_COURSE, false),
            intent.getBooleanExtra(EXTRA_IS_MANEUVER, false),
            intent.getParcelableArrayListExtra<UserCategory>(EXTRA_REVIEW) ?: emptyList()
        )
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Disposing first drops any progress save still in flight before the players are released.
        disposables.clear()
        exoPlayer.release()
        castPlayer.release()
        super.onDestroy()
    }

    /**
     * Loads the video into the ExoPlayer at the timestamp: a downloaded copy ("LOCAL") plays from its file,
     * anything else streams from its URL. Playback starts by itself when autoplay is set for the mode.
     */
    private fun play(
        video: UserVideo, timestamp: Long, courseName: String, volumeName: String, hasCaption: Boolean,
        type: String, courseId: String, volumeId: String, isCourse: Boolean, isManeuver: Boolean,
        review: List<UserCategory>
    ) {
        // Saves the outgoing video under its own uuid; moving this below the next line would
        // credit its position to the new video.
        savePosition()
        playing = PlayingVideo(video, courseName, volumeName, courseId, volumeId, isCourse, isManeuver, review)
        val detail = video.videoDetail
        // For example, type "LOCAL" with a videoUri plays that file, while "LOCAL" without one, or
        // any other type such as "", falls back to the URL.
        val uri = if (type == "LOCAL" && detail.videoUri != null) detail.videoUri.toString() else detail.url
        // Text tracks are off when the video has no captions, and video tracks are off in
        // audio-only mode, leaving only the sound.
        exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !hasCaption)
            .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, isAudioOnly)
            .build()
        // The timestamp is a start position in milliseconds; the 0 that a start intent without one
        // yields means the beginning.
        exoPlayer.setMediaItem(MediaItem.fromUri(uri), timestamp)
        exoPlayer.prepare()
        // Autoplay follows the preference for the current mode, so the same video may load paused
        // in one mode and playing in the other.
        exoPlayer.playWhenReady = if (isAudioOnly) preferences.autoplayAudio else preferences.autoplayVideo
        // Message 3 tells clients a video is ready to show, the same answer a newly registered
        // client gets when something is loaded.
        sendToClients(Message.obtain(null, 3))
    }

    private fun onVideoEnded() {
        val current = playing ?: return
        // The video is saved as complete, with its full runtime as position, before clients hear
        // of the completion.
        saveProgress(true)
        val message = Message.obtain(null, 4)
        // arg1 = 1 means a review quiz follows, and the bundle then carries the course id, the
        // review list and the video uuid; otherwise arg1 stays 0 and no data is attached.
        if (current.review.isNotEmpty()) {
            message.arg1 = 1
            message.data = Bundle().apply {
                putString("COURSE_ID", current.courseId)
                putParcelableArrayList("REVIEW_QUIZ_EXTRA", ArrayList(current.review))
                putString("VIDEO_EXTRA", current.video.uuid)
            }
        }
        sendToClients(message)
    }

    /** The position of a video still playing; a completed one stays saved as complete. */
    private fun savePosition() {
        // For example, pausing at 90000 ms saves 90000 as incomplete. At the end of the video, the
        // isPlaying change finds STATE_ENDED and saves nothing, so only onVideoEnded's complete
        // record is written.
        if (exoPlayer.playbackState != Player.STATE_ENDED) saveProgress(false)
    }

    /** A completed video is saved with its full runtime, as the video screen reports it. */
    private fun saveProgress(complete: Boolean) {
        val current = playing ?: return
        // Complete saves use runtimeMillis, such as 600000 for a ten-minute video, whatever the
        // player's last position was; incomplete saves use the live position.
        val position = if (complete) current.video.videoDetail.runtimeMillis else exoPlayer.currentPosition
        // The update runs on the io scheduler, and a failure only reaches the crash reporter; the
        // subscription is kept so onDestroy can dispose it.
        disposables.add(
            courseInteractor.updateVideoProgress(current.video.uuid, position, complete, current.courseId)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { crashReporter.logException("Error updating video progress.", it) })
        )
    }

    private fun sendToClients(message: Message) {
        // Iterates over a copy so a dead client can be removed mid-loop. Each client gets its own
        // copy because each send hands its Message over, and the original is recycled afterwards.
        clients.toList().forEach { client ->
            try {
                client.send(Message.obtain(message))
            } catch (e: RemoteException) {
                clients.remove(client)
            }
        }
        message.recycle()
    }

    private fun stop() {
        // The position is saved while playing still names the video; clearing playing first would
        // make saveProgress return early.
        savePosition()
        playing = null
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
        // Message 5 goes out before stopSelf; a stopped service that still has bound clients lives
        // on until they unbind.
        sendToClients(Message.obtain(null, 5))
        stopSelf()
    }

    @SuppressLint("HandlerLeak")
    private inner class IncomingHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // A register message without replyTo is ignored.
                1 -> msg.replyTo?.let { client ->
                    clients.add(client)
                    // A client learns at once whether there is a video to show, or that none is loaded yet.
                    client.send(Message.obtain(null, if (playing != null) 3 else 7))
                }
                // Unregistering a messenger that was never added changes nothing.
                2 -> clients.remove(msg.replyTo)
                9 -> {
                    // msg.obj must be a Boolean. Unlike play, this toggles only the video track
                    // and leaves the caption selection as it was.
                    isAudioOnly = msg.obj as Boolean
                    exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, isAudioOnly)
                        .build()
                }
                else -> super.handleMessage(msg)
            }
        }
    }

    inner class LocalBinder : Binder() {
        /**
         * Lets a client build a Messenger on this main-looper handler, through which it sends
         * messages 1, 2 and 9.
         */
        val handlerForMessenger: Handler
            get() = handler

        val isAudioOnly: Boolean
            get() = this@ExoPlayerService.isAudioOnly

        /**
         * True while a cast session is available, the same state that message 6 reports.
         */
        val isCasting: Boolean
            get() = castPlayer.isCastSessionAvailable

        val exoPlayer: ExoPlayer
            get() = this@ExoPlayerService.exoPlayer

        val castPlayer: CastPlayer
            get() = this@ExoPlayerService.castPlayer

        /** The ExoPlayer first, the CastPlayer second. */
        val allPlayers: List<Any>
            get() = listOf(exoPlayer, castPlayer)

        /**
         * This and videoTitle return empty strings rather than null when nothing is loaded.
         */
        val videoId: String
            get() = playing?.video?.uuid ?: ""

        val videoTitle: String
            get() = playing?.video?.videoDetail?.name ?: ""

        /** Opens the video screen of the video being played (the mini controller's tap target). */
        val videoPlayerIntent: Intent?
            get() = playing?.let {
                // The property is null when nothing plays. FLAG_ACTIVITY_NEW_TASK is required
                // because the intent is built on the service's context rather than an activity's.
                VideoPlayerActivity.buildIntent(
                    this@ExoPlayerService, it.courseId, it.video.uuid, it.isCourse, it.isManeuver, it.review,
                    it.video.videoDetail.threeSixty, it.courseName, it.volumeName, it.volumeId, isAudioOnly
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

        /**
         * Behaves like a start intent, but it takes no audio-only flag, so the current setting
         * carries over.
         */
        fun resetVideo(
            video: UserVideo, timestamp: Long, courseName: String, volumeName: String, hasCaption: Boolean,
            type: String, courseId: String, volumeId: String, isCourse: Boolean, isManeuver: Boolean,
            review: List<UserCategory>
        ) {
            play(video, timestamp, courseName, volumeName, hasCaption, type, courseId, volumeId, isCourse,
                isManeuver, review)
        }

        /**
         * Ends the session through stop; clients then receive message 5, and a client registering
         * later gets 7.
         */
        fun stopService() {
            stop()
        }
    }

    companion object {
        /**
         * These keys are shared by buildExoPlayerServiceIntent and onStartCommand; a key changed
         * on only one side would make its extra read as the default value.
         */
        private const val EXTRA_VIDEO = "EXTRA_VIDEO"
        private const val EXTRA_TIMESTAMP = "EXTRA_TIMESTAMP"
        private const val EXTRA_COURSE_NAME = "EXTRA_COURSE_NAME"
        private const val EXTRA_VOLUME_NAME = "EXTRA_VOLUME_NAME"
        private const val EXTRA_HAS_CAPTION = "EXTRA_HAS_CAPTION"
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        private const val EXTRA_COURSE_ID = "EXTRA_COURSE_ID"
        private const val EXTRA_VOLUME_ID = "EXTRA_VOLUME_ID"
        private const val EXTRA_IS_COURSE = "EXTRA_IS_COURSE"
        private const val EXTRA_IS_MANEUVER = "EXTRA_IS_MANEUVER"
        private const val EXTRA_REVIEW = "EXTRA_REVIEW"
        private const val EXTRA_AUDIO_ONLY = "EXTRA_AUDIO_ONLY"

        /**
         * Every argument of play, plus isAudioOnly, travels as an extra; the review list is copied
         * into an ArrayList because the Parcelable list extra requires one.
         */
        fun buildExoPlayerServiceIntent(
            context: Context,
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
        ) = Intent(context, ExoPlayerService::class.java).apply {
            putExtra(EXTRA_VIDEO, video)
            putExtra(EXTRA_TIMESTAMP, timestamp)
            putExtra(EXTRA_COURSE_NAME, courseName)
            putExtra(EXTRA_VOLUME_NAME, volumeName)
            putExtra(EXTRA_HAS_CAPTION, hasCaption)
            putExtra(EXTRA_TYPE, type)
            putExtra(EXTRA_COURSE_ID, courseId)
            putExtra(EXTRA_VOLUME_ID, volumeId)
            putExtra(EXTRA_IS_COURSE, isCourse)
            putExtra(EXTRA_IS_MANEUVER, isManeuver)
            putParcelableArrayListExtra(EXTRA_REVIEW, ArrayList(review))
            putExtra(EXTRA_AUDIO_ONLY, isAudioOnly)
        }
    }
}
