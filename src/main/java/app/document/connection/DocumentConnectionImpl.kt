/*
 * Implements DocumentConnection with both operations empty, so page and annotation requests made
 * through it have no effect.
 */
package app.document.connection

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.jetpack.compose.DocumentConnection

class DocumentConnectionImpl : DocumentConnection {

    override fun setPageIndex(pageIndex: Int) {
    }
    override fun addAnnotationToPage(annotation: Annotation, animated: Boolean) {
    }
}
