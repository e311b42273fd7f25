/*
 * Handles a z-index reorder. On subscription it shows the annotation's page, and on completion it
 * refreshes the annotation and records the edit. On error it only logs.
 */
package annotations

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationProvider
import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * CompletableObserver used when manipulating Z-index to modify annotation positions.
 */
class ZIndexCompletableObserver(
    val owner: AnnotationInspectorController,
    val annotation: Annotation,
    val zIndex: Int,
    val annotationProvider: AnnotationProvider
) : CompletableObserver {

    override fun onComplete() {
        owner.refreshAnnotation(annotation)

        // The provider's z-index is read after completion, so the recorded edit pairs the
        // constructor's zIndex with the value as it stands after the reorder.
        owner.editingController.recordAnnotationZIndexEdit(
            annotation,
            zIndex,
            annotationProvider.getZIndex(annotation)
        )
    }

    override fun onError(e: Throwable) {
        PdfLog.e("PSPDFKit.Annotations", "Annotation z-index reordering action could not be performed", e)
    }

    override fun onSubscribe(d: Disposable) {
        // Runs at subscription, before the reorder has finished.
        owner.editingController.showEditedAnnotationPositionOnThePage(annotation.pageIndex)
    }
}
