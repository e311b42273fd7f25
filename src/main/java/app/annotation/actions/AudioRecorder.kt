package app.annotation.actions

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.SoundAnnotation

/**
 * Records the sound of a sound annotation: started and stopped from the editing controller; a
 * stopped recording is an edit of the annotation, reported to the change listener. (The
 * microphone capture belongs to the viewer's audio mode, which the host hands in.) For other
 * annotations it records nothing.
 */
class AudioRecorder private constructor(private val annotation: Annotation, private val changeListener: AnnotationChangeListener) {
    var isRecording = false
        private set

    fun start() {
        if (annotation is SoundAnnotation) {
            isRecording = true
        }
    }

    fun stop() {
        if (isRecording) {
            isRecording = false
            changeListener.onAnnotationChanged(AnnotationActionRecord(annotation, AnnotationAction.EDIT_ANNOTATION))
        }
    }

    companion object {
        @JvmStatic
        fun create(annotation: Annotation, changeListener: AnnotationChangeListener) = AudioRecorder(annotation, changeListener)
    }
}
