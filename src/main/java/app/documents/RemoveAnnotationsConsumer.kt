/*
 * Removes each annotation in the list from its page, notifies the PDF fragment of each change, and
 * reports all removals as one composite edit.
 */
package app.documents

import app.annotation.actions.AnnotationAction
import app.annotation.actions.AnnotationActionRecord as AnnotationEdit
import app.undo.CompositeEdit
import com.pspdfkit.annotations.Annotation
import io.reactivex.rxjava3.functions.Consumer

class RemoveAnnotationsConsumer(
    private val annotationRedactionController: RedactionController,
) : Consumer<List<Annotation>> {

    override fun accept(annotations: List<Annotation>) {
        val edits = ArrayList<AnnotationEdit>()
        annotationRedactionController.run {
            annotations.forEach { annotation ->
                edits.add(AnnotationEdit(annotation, AnnotationAction.REMOVE_ANNOTATION))
                annotationProvider.removeAnnotationFromPage(annotation)
                // Skipped when no PDF fragment is attached.
                pdfFragmentProvider.pdfFragment?.notifyAnnotationHasChanged(annotation)
            }
            // One CompositeEdit covers the whole list; an empty list still reports an empty edit,
            // and nothing is reported when no listener is set.
            changeListener?.onAnnotationUpdated(CompositeEdit(edits))
        }
    }
}
