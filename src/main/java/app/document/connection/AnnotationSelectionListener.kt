/*
 * Passes the annotation manager's selection events to two callbacks, each with its arguments
 * unchanged: the prepare step goes to PrepareSelectionCallback and the completed selection goes to
 * SelectionCallback.
 */
package app.document.connection

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController
import com.pspdfkit.ui.special_mode.manager.AnnotationManager

class AnnotationSelectionListener(private val prepareCallback: PrepareSelectionCallback, private val selectionCallback: SelectionCallback) : AnnotationManager.OnAnnotationSelectedListener {
    override fun onAnnotationSelected(annotation: Annotation, animated: Boolean) {
        selectionCallback.invoke(annotation, animated)
    }

    override fun onPrepareAnnotationSelection(
        controller: AnnotationSelectionController,
        annotation: Annotation,
        animated: Boolean
    ): Boolean {
        // The callback's Boolean becomes the listener's answer without change.
        return prepareCallback.invoke(controller, annotation, animated)
    }
}
