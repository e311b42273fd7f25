package app.audio.playback

/** The playback state an [app.audio.AudioPlayer] reports to its controller. */
enum class PlaybackState {
    PLAYING,
    PLAYING_PAUSED,
    STOPPED,
}
