/*
 * Passes the PDF annotation manager's deselection event, with its annotation and animation flag,
 * straight to a DeselectionCallback.
 */
package app.document.connection

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.special_mode.manager.AnnotationManager

class AnnotationDeselectionListener(private val deselectionCallback: DeselectionCallback) : AnnotationManager.OnAnnotationDeselectedListener {
    override fun onAnnotationDeselected(annotation: Annotation, animated: Boolean) {
        deselectionCallback.invoke(annotation, animated)
    }
}
