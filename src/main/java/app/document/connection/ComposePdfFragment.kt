/*
 * Hosts the PDF UI and acts as the Compose-side document connection. Each document override calls
 * the matching handler in documentListener when one is set, and otherwise runs the base behaviour.
 * Annotation selection events take a longer path: listeners built at construction hold callbacks
 * that read the fragment's current annotationListener on every event. Those listeners are
 * registered on the inner PDF fragment once the view exists. Page navigation and annotation
 * insertion are forwarded to that inner fragment.
 */
package app.document.connection

import android.graphics.PointF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.document.DocumentSaveOptions
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.jetpack.compose.AnnotationListener
import com.pspdfkit.jetpack.compose.DocumentConnection
import com.pspdfkit.jetpack.compose.DocumentListener
import com.pspdfkit.ui.PdfUiFragment

class ComposePdfFragment : PdfUiFragment(), DocumentConnection {
    /**
     * Mutable so a caller can swap handlers; every override reads it when the event arrives, so a
     * replacement applies from the next event.
     */
    var documentListener = DocumentListener()
    var annotationListener = AnnotationListener()

    /**
     * Built once per fragment; the callbacks keep this fragment and read annotationListener on
     * each call rather than copying it.
     */
    private val selectionListener = AnnotationSelectionListener(PrepareSelectionCallback(this), SelectionCallback(this))
    private val deselectionListener = AnnotationDeselectionListener(DeselectionCallback(this))

    override fun onDocumentLoaded(document: PdfDocument) {
        // The elvis falls back only when the handler is null; a set handler returns Unit, which is
        // non-null, so the base method is then skipped.
        documentListener.onDocumentLoaded?.invoke(document)
            ?: super.onDocumentLoaded(document)
    }

    override fun onDocumentLoadFailed(exception: Throwable) {
        documentListener.onDocumentLoadFailed?.invoke(exception)
            ?: super.onDocumentLoadFailed(exception)
    }

    override fun onDocumentSave(document: PdfDocument, saveOptions: DocumentSaveOptions): Boolean {
        // A set handler's result wins even when false, since only a null result reaches the base
        // call; a handler returning false yields false without running super.onDocumentSave.
        return documentListener.onDocumentSave?.invoke(document, saveOptions)
            ?: super.onDocumentSave(document, saveOptions)
    }

    override fun onDocumentSaved(document: PdfDocument) {
        documentListener.onDocumentSaved?.invoke(document)
            ?: super.onDocumentSaved(document)
    }

    override fun onDocumentSaveCancelled(document: PdfDocument?) {
        documentListener.onDocumentSaveCancelled?.invoke(document)
            ?: super.onDocumentSaveCancelled(document)
    }

    override fun onDocumentSaveFailed(document: PdfDocument, exception: Throwable) {
        documentListener.onDocumentSaveFailed?.invoke(document, exception)
            ?: super.onDocumentSaveFailed(document, exception)
    }

    override fun onDocumentZoomed(document: PdfDocument, pageIndex: Int, scale: Float) {
        documentListener.onDocumentZoomed?.invoke(document, pageIndex, scale)
            ?: super.onDocumentZoomed(document, pageIndex, scale)
    }

    override fun onPageClick(
        document: PdfDocument,
        pageIndex: Int,
        event: MotionEvent?,
        pagePosition: PointF?,
        clickedAnnotation: Annotation?
    ): Boolean {
        return documentListener.onPageClick?.invoke(document, pageIndex, event, pagePosition, clickedAnnotation)
            ?: super.onPageClick(document, pageIndex, event, pagePosition, clickedAnnotation)
    }

    override fun onPageChanged(document: PdfDocument, pageIndex: Int) {
        documentListener.onPageChanged?.invoke(document, pageIndex)
            ?: super.onPageChanged(document, pageIndex)
    }

    override fun onPageUpdated(document: PdfDocument, pageIndex: Int) {
        documentListener.onPageUpdated?.invoke(document, pageIndex) ?: super.onPageUpdated(
            document,
            pageIndex
        )
    }

    override fun onDocumentClick(): Boolean {
        return documentListener.onDocumentClick?.invoke()
            ?: super.onDocumentClick()
    }

    override fun setPageIndex(pageIndex: Int) {
        // Requests made before the inner fragment exists or reaches CREATED are dropped, not
        // queued.
        if (pdfFragment?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
            pdfFragment?.setPageIndex(pageIndex)
        }
    }

    override fun addAnnotationToPage(annotation: Annotation, animated: Boolean) {
        pdfFragment?.addAnnotationToPage(annotation, animated)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after super.onViewCreated so the inner PDF fragment is in place to accept the
        // listeners.
        requirePdfFragment().addOnAnnotationSelectedListener(selectionListener)
        requirePdfFragment().addOnAnnotationDeselectedListener(deselectionListener)
    }
}
