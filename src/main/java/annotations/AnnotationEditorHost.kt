package annotations

import io.reactivex.rxjava3.disposables.Disposable

/** A sound annotation's recording session: the recorder, the pending timer that ends it, and its state. */
class AnnotationEditorHost(@JvmField val recorder: Recorder) {
    @JvmField var pendingRecording: Disposable? = null
    @JvmField var recordingState: RecordingState = RecordingState.NONE

    fun interface Recorder {
        fun stopRecording()
    }
}

enum class RecordingState { NONE, RECORDING }
