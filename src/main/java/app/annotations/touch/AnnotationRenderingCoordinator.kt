package app.annotations.touch

import app.annotation.layout.AnnotationUtils
import com.pspdfkit.annotations.Annotation

/**
 * Keeps a page's rendering in step with its annotations: which ones overlay views draw instead of the
 * page render, which ones changed, and the redraw that shows the changes.
 */
class AnnotationRenderingCoordinator(private val pageView: PageView2) {
    /** Annotations that overlay views draw, left out of the page render. */
    val overlayAnnotations = LinkedHashSet<Annotation>()
    /** Annotations changed since the last refresh. */
    val invalidatedAnnotations = LinkedHashSet<Annotation>()
    /** Annotations shown with values not yet written to the document, while an update finishes. */
    var simulatedAnnotations: List<Annotation> = emptyList()

    fun rendersAnnotation(annotation: Annotation): Boolean = annotation in overlayAnnotations

    fun invalidateAnnotation(annotation: Annotation) {
        invalidatedAnnotations.add(annotation)
    }

    /** Whether the annotation shows on this page. */
    fun isAnnotationVisible(annotation: Annotation): Boolean =
        annotation.pageIndex == pageView.state.pageIndex && AnnotationUtils.isSelectable(annotation)

    /**
     * Redraws the page with the given annotations' current values, then runs [onRendered]. The flags
     * are the callers'; the page is redrawn the same way for each.
     */
    fun refreshRendering(
        annotations: List<Annotation>,
        removeOverlays: Boolean,
        afterEdit: Boolean,
        animated: Boolean,
        onRendered: (() -> Unit)?
    ) {
        invalidatedAnnotations.addAll(annotations)
        pageView.invalidateContent()
        invalidatedAnnotations.clear()
        onRendered?.invoke()
    }
}
