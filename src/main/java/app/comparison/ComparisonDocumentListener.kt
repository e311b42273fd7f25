package app.comparison

import com.pspdfkit.document.PdfDocument
import com.pspdfkit.listeners.DocumentListener

/**
 * Document listener that restores the points of the current document and advances the stepper when the document is loaded.
 */
internal class ComparisonDocumentListener(private val dialog: ComparisonController) : DocumentListener {

    override fun onDocumentLoaded(document: PdfDocument) {
        var index = 0

        // The saved points for the current document are restored in order, starting at index 0.
        for (element in dialog.pointsByDocument[dialog.currentDocumentIndex]) {
            dialog.setPoint(index++, element)
            // index is already incremented here, so a receives 1 after the first point, 2 after
            // the second, and so on.
            dialog.stepperView.a(index)
        }
        super.onDocumentLoaded(document)
    }
}
