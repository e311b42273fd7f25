/*
 * Forwards a completed annotation selection to the fragment's current annotationListener, and does
 * nothing when no selection handler is set.
 */
package app.document.connection

import com.pspdfkit.annotations.Annotation

class SelectionCallback(private val fragment: ComposePdfFragment) : (Annotation, Boolean) -> Unit {
    override fun invoke(annotation: Annotation, animated: Boolean) {
        fragment.annotationListener.onAnnotationSelected?.invoke(annotation, animated)
    }
}
