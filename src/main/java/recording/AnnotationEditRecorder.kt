package recording

import android.graphics.RectF
import com.pspdfkit.annotations.Annotation

/**
 * Records one edit of a set of annotations: their bounds when recording starts and when it stops.
 * The listener hears of each annotation whose bounds changed in between.
 */
class AnnotationEditRecorder private constructor(
    private val annotations: List<Annotation>,
    private val listener: OnEditRecordedListener?
) {
    /** Told of a recorded edit: the annotation with its bounds before and after. */
    fun interface OnEditRecordedListener {
        fun onEditRecorded(annotation: Annotation, before: RectF, after: RectF)
    }

    private val before = HashMap<Annotation, RectF>()

    fun startRecording() {
        before.clear()
        for (annotation in annotations) before[annotation] = annotation.boundingBox
    }

    fun stopRecording() {
        for ((annotation, start) in before) {
            val end = annotation.boundingBox
            if (end != start) listener?.onEditRecorded(annotation, start, end)
        }
        before.clear()
    }

    companion object {
        @JvmStatic
        fun create(annotations: List<Annotation>, listener: OnEditRecordedListener?): AnnotationEditRecorder =
            AnnotationEditRecorder(ArrayList(annotations), listener)
    }
}
