package app.documents

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.RedactionAnnotation
import io.reactivex.rxjava3.functions.Consumer

/**
 * Adds a newly created redaction annotation to the controller and refreshes it.
 */
class AnnotationAddedConsumer(val controller: RedactionController) : Consumer<Annotation> {
    override fun accept(t: Annotation) {
        // The cast throws for any annotation that is not a RedactionAnnotation, so the source must
        // emit only those.
        controller.annotations.add(t as RedactionAnnotation)
        controller.refresh()
    }
}
