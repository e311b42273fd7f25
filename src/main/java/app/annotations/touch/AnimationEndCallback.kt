/*
 * Finishes an annotation animation. When the edit layout is visible, it first hides views whose
 * annotations the coordinator does not render and that are free text, use a non-normal blend mode,
 * or are transparent annotations of certain types. It then invalidates the given annotations and
 * asks the coordinator to refresh them. The refresh completion calls finishAnimation while those
 * annotations are set as simulated. finishAnimation clears isAnimating, shows and refreshes every
 * view, and restores the edit layout. It then re-applies any edit target, re-dispatches selection
 * events on the UI thread and resets the guides.
 */
package app.annotations.touch

import android.view.View
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.BlendMode
import app.annotation.selection.AnnotationEventDispatcher
import annotationviews.AnimationEndListener
import app.geometry.points.AnnotationView
import app.annotation.layout.ThreadManager
import java.util.ArrayList
import java.util.Collections

/**
 * The animation end callback that notifies the state about finished animations.
 */
internal class AnimationEndCallback(
    val state: RedactionProcessorFragment,
    val annotationViews: ArrayList<AnnotationView>,
    val annotations: ArrayList<Annotation>,
    val keepSelectionVisible: Boolean
) : AnimationEndListener {
    override fun onAnimationEnd() {
        if (state.isEditLayoutVisible) {
            for (annotationView in annotationViews) {
                // Views for which rendersAnnotation returns true keep their current visibility.
                // The `!!` calls require every view in the list to hold an annotation.
                if (state.documentView.annotationRenderingCoordinator.rendersAnnotation(annotationView.annotation!!)) {
                    continue
                }

                // Text annotations are hidden while editing.
                var requiresVisibilityChange = annotationView.annotation!!.type == AnnotationType.FREETEXT
                // Also hide views with a non-normal blend mode, and transparent views of some annotation types.
                requiresVisibilityChange = requiresVisibilityChange ||
                        annotationView.annotation!!.blendMode != BlendMode.NORMAL ||
                        (annotationView.annotation!!.alpha != 1.0f && when (annotationView.annotation!!.type) {
                            // Transparency alone hides only these seven types. For example, a
                            // FREETEXT view is always hidden, but a NOTE with alpha 0.5 and a
                            // NORMAL blend mode stays visible.
                            AnnotationType.INK,
                            AnnotationType.LINE,
                            AnnotationType.POLYGON,
                            AnnotationType.POLYLINE,
                            AnnotationType.STAMP,
                            AnnotationType.CIRCLE,
                            AnnotationType.SQUARE -> true
                            else -> false
                        })
                // Views hidden here are made visible again in finishAnimation, which walks this
                // same list.
                if (requiresVisibilityChange) annotationView.asView().visibility = View.INVISIBLE
            }
        }

        val coordinator = state.documentView.annotationRenderingCoordinator
        for (annotation in annotations) {
            // Each annotation is invalidated before the single refreshRendering call below, which
            // receives the same list.
            coordinator.invalidateAnnotation(annotation)
        }
        // The completion lambda passes this callback along, so finishAnimation can read its state,
        // its views and keepSelectionVisible.
        coordinator
            .refreshRendering(annotations, false, false, true) { runAnimatedUpdate(state, annotations, this) }
    }

    companion object Constants {
        /** Finishes the animation while the coordinator treats the given annotations as simulated. */
        private fun runAnimatedUpdate(
            state: RedactionProcessorFragment,
            extractedAnnotations: List<Annotation>,
            callback: AnimationEndCallback
        ) {
            val coordinator = state.documentView.annotationRenderingCoordinator

            val updateFinishedCallback = Runnable {
                finishAnimation(callback)
            }

            // The runnable runs synchronously between the two assignments. simulatedAnnotations
            // therefore holds the extracted list only while finishAnimation executes, and is then
            // reset to an empty list.
            coordinator.simulatedAnnotations = extractedAnnotations
            updateFinishedCallback.run()
            coordinator.simulatedAnnotations = Collections.emptyList()
        }

        private fun finishAnimation(callback: AnimationEndCallback) {
            val state = callback.state
            state.isAnimating = false
            for (annotationView in callback.annotationViews) {
                // Present all views again.
                annotationView.asView().visibility = View.VISIBLE
                annotationView.refresh()
            }
            if (state.isEditLayoutVisible) {
                // The container is shown only when the edit layout flag is set. The edit layout
                // itself is forced visible just below, whatever that flag is.
                state.annotationContainer.visibility = View.VISIBLE
            }

            // Make sure the edit layout is visible again.
            if (!state.editModeController.isLayoutVisible) {
                state.editModeController.isLayoutVisible = true
                state.editModeController.documentView.invalidate()
                state.editModeController.documentView.requestLayout()
            }
            // A drag with zero deltas and a null event is applied to the current edit target, if
            // one is set.
            state.editTarget?.let { target ->
                state.editModeController.applyDrag(
                    0f,
                    0f,
                    null,
                    target
                )
            }
            // Listeners hear about every selected annotation again, with keepSelectionVisible
            // passed through. The UI-thread check runs once for each annotation, before its
            // listeners are called.
            for (annotation in callback.state.selectedAnnotations) {
                // Dispatch this annotation as selected to all listeners.
                val dispatcher = callback.state.annotationEvents as AnnotationEventDispatcher
                (dispatcher.dispatchHandler as ThreadManager).checkUiThread("Annotation listeners touched on non ui thread.")
                for (listener in dispatcher.selectionListeners) {
                    listener.onAnnotationSelected(annotation, callback.keepSelectionVisible)
                }
            }

            // Clear guide highlights and deactivate the angular guides.
            val controller = callback.state.editModeController
            // This guide reset matches the one in AnnotationGestureListener.resetAfterGesture.
            val guideOverlay = controller.documentView.guideOverlay
            guideOverlay.activeGuide = null
            guideOverlay.activePoint = null
            guideOverlay.view.invalidate()
            controller.documentView.angularGuidesHelper.isActive = false
            controller.documentView.angularGuidesHelper.lastSnap.reset()

            // The layout is refreshed only when the selection is meant to stay visible.
            if (callback.keepSelectionVisible) {
                callback.state.editModeController.refreshLayout()
            }
        }
    }
}
