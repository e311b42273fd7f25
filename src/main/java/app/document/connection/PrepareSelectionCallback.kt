/*
 * Answers the prepare-selection step from the fragment's current annotationListener. With no
 * handler set it returns true; otherwise it returns the handler's own result, including false.
 */
package app.document.connection

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController

class PrepareSelectionCallback(private val fragment: ComposePdfFragment) : (AnnotationSelectionController, Annotation, Boolean) -> Boolean {
    override fun invoke(annotationSelectionController: AnnotationSelectionController, annotation: Annotation, animated: Boolean): Boolean {
        return fragment.annotationListener.onPrepareAnnotationSelection?.invoke(annotationSelectionController, annotation, animated) ?: true
    }
}
