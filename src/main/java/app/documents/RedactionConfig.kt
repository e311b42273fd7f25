package app.documents

import com.pspdfkit.internal.ui.y_2

/**
 * Internal configuration for the redaction and annotation of the PDF document.
 */
class RedactionConfig(
    val redactionEnabled: Boolean,
    val annotationEnabled: Boolean
) {
    /**
     * Creates a new controller instance based on the redaction settings configured.
     */
    fun createController(pdfActivityUserInterfaceCoordinator: y_2) =
        when {
            // A controller exists only when both redaction and annotation are enabled; otherwise
            // callers get null and must handle it.
            redactionEnabled && annotationEnabled -> RedactionController(pdfActivityUserInterfaceCoordinator)
            else -> null
        }
}
