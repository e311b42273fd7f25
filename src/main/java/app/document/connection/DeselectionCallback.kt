/*
 * Forwards an annotation deselection to the fragment's current annotationListener, and does
 * nothing when no deselection handler is set.
 */
package app.document.connection

import com.pspdfkit.annotations.Annotation

class DeselectionCallback(private val fragment: ComposePdfFragment) : (Annotation, Boolean) -> Unit {
    override fun invoke(annotation: Annotation, animated: Boolean) {
        fragment.annotationListener.onAnnotationDeselected?.invoke(annotation, animated)
    }
}
