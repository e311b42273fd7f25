package app.documents

import com.pspdfkit.annotations.RedactionAnnotation
import com.pspdfkit.internal.ui.y_2

/**
 * Keeps the redaction annotations created while the viewer's redaction tool is in use, for the
 * user interface coordinator it was made for.
 */
class RedactionController(val pdfActivityUserInterfaceCoordinator: y_2) {
    val annotations: MutableList<RedactionAnnotation> = ArrayList()

    /** Drops redactions that are no longer in a document (removed, or applied and gone). */
    fun refresh() {
        annotations.removeAll { !it.isAttached }
    }
}
