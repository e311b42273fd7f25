/*
 * Plays one media source with a MediaPlayer that the constructor prepares synchronously, and
 * starts it only after the system grants audio focus. A focus loss or the end of playback gives
 * focus back and pauses or stops the player. Each transition goes through setState, which reports
 * changes to the listener. Focus uses an AudioFocusRequest on Android O and later, and the older
 * listener-based calls otherwise.
 */
package app.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import app.audio.playback.PlaybackState
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Wraps a media player and manages the audio focus needed for its playback.
 */
class AudioPlayer @Throws(IOException::class) constructor(context: Context, uri: Uri) : AudioManager.OnAudioFocusChangeListener {
    val mediaPlayer: MediaPlayer
    val audioManager: AudioManager
    val attributes: AudioAttributes?
    var listener: PlaybackListener? = null
    var state: PlayerState? = null
        private set
    /**
     * Keeps the request handed to the system on O and later, because the same object must be
     * passed back to abandon focus; it is null when no request is held.
     */
    var focusRequest: AudioFocusRequest? = null

    /**
     * Abandons any audio focus held by this object.
     */
    @Synchronized
    fun abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest!!)
                // Clearing it makes a second abandonFocus call a no-op.
                focusRequest = null
            }
        } else {
            // Before O, the system identifies the focus holder by this listener rather than by a
            // request object.
            audioManager.abandonAudioFocus(this)
        }
    }

    /**
     * Request audio focus and play the audio if given permission.
     */
    fun requestFocus() {
        var focusGranted = false
        // Calling the synchronized abandonFocus inside this block is fine because a JVM monitor is
        // reentrant for the thread that holds it.
        synchronized(this) {
            focusGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && attributes != null) {
                if (focusRequest != null) {
                    // Releases an earlier request first, so this player has at most one request
                    // registered at a time.
                    abandonFocus()
                }
                focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setOnAudioFocusChangeListener(this)
                        .setWillPauseWhenDucked(true)
                        .setAudioAttributes(attributes)
                        .build()
                audioManager.requestAudioFocus(focusRequest!!) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            } else {
                audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            }
        }
        // Any result other than granted leaves the player idle and the state unchanged.
        if (focusGranted) {
            mediaPlayer.start()
            setState(PlayerState.PLAYING)
        }
    }

    /**
     * Notify us of the changes in the audio focus.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        // All three kinds of loss are handled the same way: focus is given up and playback pauses.
        // Any other value, such as a regain, is ignored, so playback does not resume by itself.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> {
                // lost focus permanently - pause the player.
                abandonFocus()
                mediaPlayer.pause()
                setState(PlayerState.PAUSED)
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // lost short term focus - pause the player.
                abandonFocus()
                mediaPlayer.pause()
                setState(PlayerState.PAUSED)
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // ducking is allowed, but the player is paused instead.
                abandonFocus()
                mediaPlayer.pause()
                setState(PlayerState.PAUSED)
            }
        }
    }

    /**
     * Called when playback completes.
     */
    fun onPlaybackCompleted(mp: MediaPlayer?) {
        abandonFocus()
        setState(PlayerState.STOPPED)
    }

    /**
     * Sets current player state and emits any changes to the [listener].
     */
    fun setState(newState: PlayerState) {
        // Compared by identity, so setting the current state again sends nothing. For example, a
        // second pause after a transient loss produces no duplicate callback.
        if (state !== newState) {
            state = newState
            if (listener != null) {
                val dispatchChanges: PlaybackController = listener as PlaybackController
                // Both PAUSED and PLAYING_PAUSED are reported as PLAYING_PAUSED, and only STOPPED
                // dispatches without launching a notifier on the main dispatcher.
                when (state) {
                    PlayerState.PLAYING -> {
                        dispatchChanges.onPlaybackStateChanged(PlaybackState.PLAYING)
                        CoroutineScope(Dispatchers.Main).launch { PlayingNotifier(dispatchChanges) }
                    }
                    PlayerState.PAUSED -> {
                        dispatchChanges.onPlaybackStateChanged(PlaybackState.PLAYING_PAUSED)
                        CoroutineScope(Dispatchers.Main).launch { PausedNotifier(dispatchChanges) }
                    }
                    PlayerState.PLAYING_PAUSED -> {
                        dispatchChanges.onPlaybackStateChanged(PlaybackState.PLAYING_PAUSED)
                        CoroutineScope(Dispatchers.Main).launch { StateNotifier(dispatchChanges) }
                    }
                    PlayerState.STOPPED -> dispatchChanges.onPlaybackStateChanged(PlaybackState.STOPPED)
                    else -> {
                    }
                }
            }
        }
    }

    init {
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(context, uri)
        } catch (e: Exception) {
            // The caller never receives the object, so the native player must be released here
            // before the exception propagates.
            mediaPlayer.release()
            throw e
        }
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Set directly rather than through setState, so no listener is told; none can be attached
        // yet.
        state = PlayerState.STOPPED

        // prepare player.
        attributes = AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build()
        try {
            mediaPlayer.setAudioAttributes(attributes)
            mediaPlayer.setOnCompletionListener { mp -> onPlaybackCompleted(mp) }
            mediaPlayer.prepare()
        } catch (e: Exception) {
            mediaPlayer.release()
            throw e
        }
    }
}
