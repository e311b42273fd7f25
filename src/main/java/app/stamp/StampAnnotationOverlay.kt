package app.stamp

import android.content.Context
import app.geometry.points.AnnotationView
import app.geometry.points.OverlayAnnotationViewManager
import app.util.pool.ObjectPool
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.instant.ui.InstantPdfFragment
import com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy

/**
 * Stamp annotations that carry a bitmap get a pooled StampAnnotationView. Every other annotation
 * goes through the default overlay handling.
 */
internal class StampAnnotationOverlay(context: Context, fragment: InstantPdfFragment, configuration: PdfConfiguration) :
    OverlayAnnotationViewManager(context, configuration, fragment) {

    // Object pool of StampAnnotationViews.
    private val viewPool = ObjectPool(CAPACITY)

    // We want to use our StampAnnotationView view for stamp annotations with bitmaps.
    override fun matchesStrategy(annotationView: AnnotationView): Boolean {
        // A view with no annotation never matches, so it is not reused for the current strategy.
        val annotation = annotationView.annotation ?: return false
        return if (annotation.type === AnnotationType.STAMP && (annotation as StampAnnotation).hasBitmap()) {
            annotationView is StampAnnotationView
        } else super.matchesStrategy(annotationView)
    }

    // Stamp annotations with bitmaps get a pooled StampAnnotationView instead of the default view.
    override fun createAnnotationView(
        annotation: Annotation,
        annotationRenderStrategy: AnnotationOverlayRenderStrategy.Strategy
    ): AnnotationView {
        // Throws IllegalStateException when no document is loaded, because a new pooled view is
        // built for this document.
        val document = checkNotNull(pdfFragment.document) { "Annotation view can be created only while document is loaded!" }
        return if (annotation.type === AnnotationType.STAMP && (annotation as StampAnnotation).hasBitmap()) {
            // The pool only ever receives StampAnnotationViews from removeView, so this cast
            // holds. The lambda builds a fresh view when the pool hands none out.
            val stampAnnotationView = viewPool.acquire { createStampView(context, document) } as StampAnnotationView
            // Setting the annotation makes the view evaluate the bitmap download state.
            stampAnnotationView.annotation = annotation
            // Tracked in drawnViews so that removeView can drop it again when it returns to the
            // pool.
            drawnViews.add(stampAnnotationView)
            stampAnnotationView
        } else {
            super.createAnnotationView(annotation, annotationRenderStrategy)
        }

        // For all other types of annotations fallback to default handling.
    }

    // StampAnnotationViews are returned to the pool; all other views use the default removal.
    override fun removeView(annotationView: AnnotationView) {
        // Stamp views are released for reuse, not destroyed. Their download observer is detached
        // in recycle.
        if (annotationView is StampAnnotationView) {
            viewPool.release(annotationView)
            drawnViews.remove(annotationView)
        } else super.removeView(annotationView)
    }

    /**
     * CAPACITY limits how many stamp views the pool keeps, which is 3.
     */
    companion object {
        /**
         * How many `StampAnnotationView`s we want to store in the object pool.
         */
        private const val CAPACITY = 3
    }

    /**
     * Creates StampAnnotationView.
     *
     * @param context a context.
     * @param document a document for which the view should be created.
     * @return created StampAnnotationView.
     */
    private fun createStampView(context: Context, document: PdfDocument?): StampAnnotationView {
        return StampAnnotationView(context, configuration, document)
    }
}
