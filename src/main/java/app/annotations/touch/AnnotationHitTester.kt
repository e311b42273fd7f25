package app.annotations.touch

import android.graphics.Matrix
import android.view.MotionEvent
import app.annotation.layout.AnnotationUtils
import app.layout.PageLayoutProvider
import com.pspdfkit.annotations.Annotation

/** Finds the annotation an editing gesture touches on a page, within the page's filters. */
class AnnotationHitTester(pageView: PageView2) {
    val annotationFinder = PageLayoutProvider(pageView)
    /** An extra filter the host may set on what can be selected. */
    var selectionFilter: SelectionFilter? = null

    fun interface SelectionFilter {
        fun accepts(annotation: Annotation): Boolean
    }

    /** The topmost allowed annotation under the touch, or null. */
    fun hitTest(event: MotionEvent, pdfToView: Matrix, selectableOnly: Boolean): Annotation? =
        annotationFinder.queryAt(event.x, event.y, pdfToView, selectableOnly)
            .firstOrNull { annotationFinder.isAnnotationAllowed(it) && selectionFilter?.accepts(it) != false }

    fun isSelectable(annotation: Annotation): Boolean =
        AnnotationUtils.isSelectable(annotation) && annotationFinder.isAnnotationAllowed(annotation) &&
            selectionFilter?.accepts(annotation) != false
}
