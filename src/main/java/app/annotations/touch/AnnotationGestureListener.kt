/*
 * Handles touch gestures over annotations and reads and writes the shared state of a
 * RedactionProcessorFragment. onDown captures the page transformation, records whether the touch
 * hit an annotation, enables the angular guides and may schedule a magnifier. acceptsScroll
 * chooses an edit target and starts one edit recording per drag. onScroll converts view distances
 * to PDF distances and applies them as drags. Taps select the top hit annotation or open notes,
 * and long presses select supported types. onUp and onCancel both run resetAfterGesture and stop
 * the drag recording.
 */
package app.annotations.touch

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import gesture.GestureAdapter
import java.util.ArrayList
import java.util.Collections
import recording.AnnotationEditRecorder
import utils.TransformationUtils
import app.core.SdkSingletons
import app.annotation.selection.AnnotationEditorLauncher
import app.geometry.points.AnnotationView
import annotationviews.EditModeHandle
import annotationviews.EditTarget
import app.geometry.points.MatrixPoints
import app.geometry.points.NoteAnnotationView

internal class AnnotationGestureListener(state: RedactionProcessorFragment) : GestureAdapter() {
    private val state : RedactionProcessorFragment = state
    /**
     * Set by onDown's hit test. It gates long presses, the scroll fallback, magnifier moves during
     * scroll, and taps while editing is disabled.
     */
    private var hasDownTarget = false
    private val handler = Handler(Looper.getMainLooper())
    private val magnifierDelayMs = 100L
    /**
     * The delayed magnifier update is posted on the main looper 100 ms after onDown. It is kept so
     * that resetAfterGesture can remove it if the gesture ends first.
     */
    private var pendingMagnifierUpdate: Runnable? = null
    /**
     * Set by the first scroll that finds an edit target and cleared in onUp or onCancel, so one drag
     * produces one recording.
     */
    private var dragSession: AnnotationEditRecorder? = null

    override fun acceptsDown(ev: MotionEvent): Boolean {
        return state.enabled && state.editModeController.findEditTarget(ev) != null
    }

    override fun onCancel(ev: MotionEvent) {
        // Cancellation does the same cleanup as onUp.
        resetAfterGesture()
        dragSession?.let { session ->
            session.stopRecording()
            dragSession = null
        }
    }

    override fun onUp(ev: MotionEvent) {
        resetAfterGesture()
        dragSession?.let { session ->
            session.stopRecording()
            dragSession = null
        }
    }

    override fun acceptsTap(ev: MotionEvent): Boolean {
        // Taps are accepted while editing is enabled, or while it is disabled if onDown hit an
        // annotation.
        return state.enabled || hasDownTarget
    }

    override fun acceptsLongPress(ev: MotionEvent): Boolean {
        return hasDownTarget
    }

    override fun acceptsScroll(ev: MotionEvent): Boolean {
        // The edit target is cleared first. A scroll that finds no target therefore leaves none,
        // and onScroll then returns false.
        state.editTarget = null
        if (state.enabled) {
            val editTarget = state.editModeController.findEditTarget(ev)
            state.editTarget = editTarget
            if (editTarget != null) {
                // Start recording the edit of the selected annotations once per drag.
                if (dragSession == null) {
                    // The recording covers a read-only view of the selection as it stands when the
                    // drag starts.
                    val annotations = Collections.unmodifiableList(state.selectedAnnotations)
                    val session = AnnotationEditRecorder.create(annotations, state.editRecordedListener)
                    dragSession = session
                    session.startRecording()
                }
                // A zero drag carrying the current event is applied as soon as the target is
                // found.
                state.editModeController.applyDrag(0f, 0f, ev, state.editTarget!!)
                state.documentView.requestDisallowInterceptTouchEvent(true)
                return true
            }
        }
        // Without an edit target, the scroll is still accepted when onDown hit something and this
        // hit test, run with its flag false (onDown passes true), also finds an annotation.
        if (hasDownTarget && state.hitTester.hitTest(ev, state.matrix, false) != null) {
            return true
        }
        return false
    }

    override fun onDown(ev: MotionEvent) {

        state.gestureActive = true
        // state.matrix is filled here and reused by the hit tests and distance conversions in the
        // later callbacks of the same gesture.
        state.documentView.getTransformation(state.matrix)
        hasDownTarget = state.hitTester.hitTest(ev, state.matrix, true) != null
        state.editModeController.apply {
            documentView.angularGuidesHelper.isActive = true
            documentView.angularGuidesHelper.lastSnap.reset()
        }
        // onDown stops here when there is no magnifier manager, no edit target, or neither a
        // resize handle nor a point index other than -1.
        val manager = state.documentView.parentView.magnifierManager ?: return

        val resolver = state.editModeController
        val downInfo = resolver.findEditTarget(ev) ?: return
        // The handle is stored before the handle check, so it is kept even when no magnifier is
        // shown. resetAfterGesture replaces it with a new EditModeHandle.
        state.editModeController.editModeHandle = downInfo.handle
        val handle = downInfo.handle
        val hasHandle = handle.resizeHandle != null || handle.pointIndex != -1
        if (!hasHandle) return

        // The magnifier is allowed only for exactly one selected measurement annotation that is
        // not a CIRCLE. For example, two selected measurement lines give false.
        fun isMagnifierSupported(): Boolean {
            val annotations = Collections.unmodifiableList(state.selectedAnnotations)
            if (annotations.size != 1) return false
            val annotation = annotations.first()
            if (!annotation.isMeasurement) return false
            return annotation.type != AnnotationType.CIRCLE
        }

        if (isMagnifierSupported()) {

            // The position is taken from the down event once. After 100 ms the runnable shows the
            // magnifier there, at zoom 2.
            val center = computeMagnifierPosition(ev.x, ev.y, manager)
            manager.setZoom(2.0f)
            val updateRunnable = Runnable {
                updateMagnifier(manager, center)
            }
            handler.postDelayed(updateRunnable, magnifierDelayMs)
            pendingMagnifierUpdate = updateRunnable
            state.editModeController.isMagnifying = true
            // The label of the first selected annotation's measurement info is shown, if there is
            // one.
            Collections.unmodifiableList(state.selectedAnnotations).firstOrNull()?.let { annotation ->
                annotation.measurementInfo?.let { measurementInfo ->
                    measurementInfo.label?.let { label ->
                        state.documentView.parentView.showLabel(label)
                    }
                }
            }
        }
    }

    override fun onSingleTapConfirmed(ev: MotionEvent): Boolean {
        // A tap inside the container clears the edit target. If refreshLayout returns false and
        // the container has exactly one child, that child receives a click.
        if (state.enabled && state.annotationContainer.isTouchInside(ev)) {
            state.editTarget = null
            if (!state.editModeController.refreshLayout() && state.annotationContainer.childCount == 1) {
                // Perform click on the only view.
                state.annotationContainer.getChildAt(0).performClick()
            }
            return true
        }

        // Collect the touched annotations that pass the hit tester's filters.
        val hitTester = state.hitTester
        // The query uses the matrix captured in onDown.
        val touched = hitTester.annotationFinder.queryAt(
            ev.x,
            ev.y,
            state.matrix,
            true
        )
        val annotations = ArrayList<Annotation>(touched.size)
        for (annotation in touched) {
            val filter = hitTester.selectionFilter
            // && binds tighter than ||. An annotation is therefore dropped when a selection filter
            // exists and rejects it, or when the finder disallows it.
            if (filter != null && !filter.accepts(annotation) || !hitTester.annotationFinder.isAnnotationAllowed(annotation)) {
                continue
            }
            annotations.add(annotation)
        }

        val visibleAnnotation = if (annotations.isEmpty()) {
            null
        } else {
            // sortedWith is stable and the comparator moves WIDGET annotations last, so the first
            // non-widget hit wins. For example, hits [WIDGET, INK, NOTE] pick INK, and hits that
            // are all widgets pick the first widget.
            annotations.sortedWith(AnnotationTypeComparator())[0]
        }
        // The result of clearSelection is the default return value. Its second argument is true
        // only when the chosen annotation is selectable.
        var handled = state.clearSelection(true, visibleAnnotation != null && state.hitTester.isSelectable(visibleAnnotation), false)

        if (visibleAnnotation != null) {
            // A note opens in the editor, instead of being selected, when it is not selectable or
            // the ANNOTATION_EDITING license feature is disabled.
            if (visibleAnnotation.type == AnnotationType.NOTE &&
                (!state.hitTester.isSelectable(visibleAnnotation) || !SdkSingletons.getFeatures().isFeatureEnabled(NativeLicenseFeatures.ANNOTATION_EDITING))) {
                // Open notes directly with the note editor.
                val point = PointF(ev.x, ev.y)
                val conversionMatrix = state.documentView.getTransformation(null as Matrix?)
                MatrixPoints.mapPoint(conversionMatrix, point)
                (state.editorLauncher as AnnotationEditorLauncher).showEditor(visibleAnnotation, true)
                handled = true
            } else if (state.hitTester.isSelectable(visibleAnnotation)) {
                // A selectable annotation consumes the tap even when canEdit refuses. In that case
                // nothing is selected.
                if (SdkSingletons.getFeatures().canEdit(state.document, visibleAnnotation)) {
                    state.selectAnnotations(*arrayOf<Annotation>(visibleAnnotation))
                }
                // Consume the event.
                handled = true
            } else {
                // A hit that is neither a note nor selectable leaves the tap unhandled, whatever
                // clearSelection returned.
                handled = false
            }
        }
        return handled
    }

    override fun onDoubleTap(ev: MotionEvent): Boolean {
        // refreshLayout is checked last, so it runs only once the other three checks pass. If it
        // returns true, the double tap is rejected.
        if (state.enabled && state.annotationContainer.isTouchInside(ev) &&
            state.annotationContainer.childCount == 1 && !state.editModeController.refreshLayout()) {
            // Check if the annotation is a note and start editing it.
            val annotationView = state.annotationContainer.getChildAt(0)
            // Only a NoteAnnotationView opens the editor, with false as the second argument, where
            // the single-tap path passes true.
            if (annotationView is NoteAnnotationView) {
                (state.editorLauncher as AnnotationEditorLauncher)
                    .showEditor(
                        (annotationView as AnnotationView).annotation!!,
                        false
                    )
                return true
            }
        }
        return false
    }

    override fun acceptsDoubleTap(ev: MotionEvent): Boolean {
        // These three conditions are the same first checks that onDoubleTap makes.
        return state.enabled && state.annotationContainer.isTouchInside(ev) && state.annotationContainer.childCount == 1
    }

    override fun onLongPress(ev: MotionEvent): Boolean {
        val visibleAnnotation = state.hitTester.hitTest(
            ev,
            state.matrix,
            false
        )
        if (visibleAnnotation != null && SdkSingletons.getFeatures().canEdit(state.document, visibleAnnotation)) {
            val alreadySelected = state.selectedAnnotations.contains(visibleAnnotation)
            // Selection changes only for an editable annotation that is not yet selected while
            // editing is not locked. The return value ignores all of this and depends only on the
            // hit and SELECTABLE_TYPES.
            if (!alreadySelected && !state.editModeController.isEditingLocked) {
                // If it is a supported annotation, select it and disallow
                // other touch events (like scrolls) from scrolling the document.
                val isSupported = RedactionProcessorFragment.SELECTABLE_TYPES.contains(visibleAnnotation.type)
                if (isSupported) {
                    state.clearSelection(true, true, false)
                    // Select the annotation.
                    state.selectAnnotations(*arrayOf<Annotation>(visibleAnnotation))
                    // Prevent scrolling.
                    state.documentView.requestDisallowInterceptTouchEvent(true)
                    // Keep an edit target so that the annotation can be moved without releasing the screen.
                    if (state.editModeController.isDraggingEnabled() && !state.editModeController.hasDragTarget) {
                        // A zero-sized target makes onScroll, which drags only when editTarget is
                        // set, move the annotation right after the long press.
                        state.editTarget =
                            EditTarget(RectF(0f, 0f, 0f, 0f))
                    }
                }
            }
        }
        return visibleAnnotation != null && RedactionProcessorFragment.SELECTABLE_TYPES.contains(visibleAnnotation.type)
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        state.editTarget?.let { editTarget ->
            var correctedDistanceX = TransformationUtils.convertViewLengthToPdf(distanceX, state.matrix)
            var correctedDistanceY = TransformationUtils.convertViewLengthToPdf(distanceY, state.matrix)

            // Flip axes
            correctedDistanceX *= -1

            state.editModeController.applyDrag(correctedDistanceX, correctedDistanceY, e2, editTarget)

            // Update magnifier focus
            if (hasDownTarget) {
                state.documentView.parentView.magnifierManager?.let { magnifier ->
                    if (magnifier.isShowing) {
                        val newFocus = computeMagnifierPosition(e2.x, e2.y, magnifier)
                        magnifier.showAt(newFocus.first, newFocus.second)
                        val annotations = Collections.unmodifiableList(state.selectedAnnotations)
                        if (annotations.size == 1) {
                            annotations.first().measurementInfo?.let { measurementInfo ->
                                measurementInfo.label?.let { label ->
                                    state.documentView.parentView.showLabel(label)
                                }
                            }
                        }
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * onUp and onCancel both use this cleanup. It clears the guides, cancels the magnifier and
     * label, and resets the handle. It then syncs changed annotations and refreshes the rendering
     * if anything changed.
     */
    fun resetAfterGesture() {
        state.gestureActive = false

        // Clear guide highlights and deactivate the angular guides.
        val controller = state.editModeController
        val guideOverlay = controller.documentView.guideOverlay
        guideOverlay.activeGuide = null
        guideOverlay.activePoint = null
        guideOverlay.view.invalidate()
        controller.documentView.angularGuidesHelper.isActive = false
        controller.documentView.angularGuidesHelper.lastSnap.reset()

        // Cancel any pending magnifier update and hide the magnifier.
        pendingMagnifierUpdate?.let { handler.removeCallbacks(it) }
        // hide and hideLabel run every time, whether or not onDown showed anything.
        val magnifier = state.documentView.parentView.magnifierManager
        magnifier?.hide()

        state.documentView.parentView.hideLabel()

        // Reset temporary manipulation state in the controller.
        state.editModeController.editModeHandle = EditModeHandle()
        state.editModeController.isMagnifying = false

        // The result of removing views is combined with the sync result below to decide whether to
        // refresh.
        val viewsRemoved = state.annotationContainer.synchronizeRemovedViews()

        // Final sync for any dirty annotations.
        var atLeastOneSync = false
        val container = state.annotationContainer
        for (i in 0 until container.childCount) {
            // Each child is cast to AnnotationView, so any other child type would throw a
            // ClassCastException.
            val child = container.getChildAt(i) as AnnotationView
            child.annotation?.let { model ->
                if (model.isAttached) {
                    // `or` does not short-circuit, so every attached annotation is synchronized
                    // even after an earlier one returned true.
                    atLeastOneSync = atLeastOneSync or model.internal.synchronizeToNativeObjectIfAttached(true)
                }
            }
        }

        // The selected annotations are re-rendered only when a view was removed or at least one
        // annotation synced.
        if (viewsRemoved or atLeastOneSync) {
            state.documentView.annotationRenderingCoordinator.refreshRendering(
                state.selectedAnnotations,
                false,
                true,
                false,
                null
            )
        }
    }


    /**
     * Converts event coordinates into the coordinate space of the magnifier's view.
     */
    fun computeMagnifierPosition(eventX: Float, eventY: Float, magnifier: PageMagnifier): Pair<Float, Float> {
        // The document view's window offset is added and the magnifier container's offset is
        // subtracted. For example, an event at (50, 40) with the document view at (0, 200) and the
        // container at (0, 100) gives (50, 140).
        val documentViewLocation = IntArray(2)
        state.documentView.getLocationInWindow(documentViewLocation)

        val parentViewLocation = IntArray(2)
        magnifier.containerView.getLocationInWindow(parentViewLocation)

        val applicationPointX = eventX + documentViewLocation[0] - parentViewLocation[0]
        val applicationPointY = eventY + documentViewLocation[1] - parentViewLocation[1]

        return Pair(applicationPointX, applicationPointY)
    }


    companion object {

        /**
         * Called by the delayed runnable from onDown, with the position computed at touch down.
         */
        fun updateMagnifier(magnifier: PageMagnifier, focus: Pair<Float, Float>) {
            magnifier.showAt(focus.first, focus.second)
        }
    }
}
