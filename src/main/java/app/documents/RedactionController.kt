package app.documents

import androidx.appcompat.app.AppCompatActivity
import app.annotation.actions.AnnotationChangeListener
import com.pspdfkit.annotations.RedactionAnnotation
import com.pspdfkit.internal.ui.y_2
import com.pspdfkit.ui.PdfUiFragment
import document.PdfDocument2

/**
 * Keeps the redaction annotations created while the viewer's redaction tool is in use, for the
 * user interface coordinator it was made for, and hands the redaction consumers the viewer's
 * activity, document, fragment and edit recorder from that coordinator.
 */
class RedactionController(val pdfActivityUserInterfaceCoordinator: y_2) {
    val annotations: MutableList<RedactionAnnotation> = ArrayList()

    val activity: AppCompatActivity get() = pdfActivityUserInterfaceCoordinator.activity
    val document: PdfDocument2 get() = pdfActivityUserInterfaceCoordinator.document
    val annotationProvider get() = document.annotationProvider
    val pdfFragmentProvider: PdfUiFragment get() = pdfActivityUserInterfaceCoordinator.pdfFragmentProvider

    /** Records edits for undo; null records none. */
    val changeListener: AnnotationChangeListener? get() = pdfActivityUserInterfaceCoordinator.changeListener

    /** Drops redactions that are no longer in a document (removed, or applied and gone). */
    fun refresh() {
        annotations.removeAll { !it.isAttached }
    }
}
