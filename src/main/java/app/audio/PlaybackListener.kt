package app.audio

import app.audio.playback.PlaybackState

/** Listens to an [AudioPlayer]: told when playback starts, pauses or changes otherwise. */
interface PlaybackListener {
    fun onPlaybackStarted() {}

    fun onPlaybackPaused() {}

    fun onPlaybackUpdated() {}
}

/** The listener an [AudioPlayer] dispatches its state changes to. */
interface PlaybackController : PlaybackListener {
    fun onPlaybackStateChanged(state: PlaybackState)
}

/** Tells the controller that playback started. */
class PlayingNotifier(controller: PlaybackController) {
    init {
        controller.onPlaybackStarted()
    }
}

/** Tells the controller that playback paused. */
class PausedNotifier(controller: PlaybackController) {
    init {
        controller.onPlaybackPaused()
    }
}

/** Tells the controller that the playback state changed. */
class StateNotifier(controller: PlaybackController) {
    init {
        controller.onPlaybackUpdated()
    }
}
