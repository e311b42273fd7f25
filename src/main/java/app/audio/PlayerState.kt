package app.audio

/** The state of an [AudioPlayer]: playing, paused by a focus loss, paused while playing, stopped. */
enum class PlayerState {
    PLAYING,
    PAUSED,
    PLAYING_PAUSED,
    STOPPED,
}
