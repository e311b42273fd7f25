/*
 * Tracks which annotation is selected for editing and serves the editing toolbar's requests on it:
 * deleting, saving, audio recording and playback, the inspector and z-order changes.
 * updateAnnotationEditingMode is the only writer of currentAnnotation and audioRecorder, and it
 * tells the dispatcher's editing-mode listeners whether editing was entered, changed or exited.
 * The dispatcher passed in is kept as annotationManager and cast back to AnnotationEventDispatcher
 * whenever listeners must be reached. Removals and z-index edits are handed to the inherited
 * settings object as records before or instead of being applied.
 */
package app.annotation.editing

import android.os.Bundle
import analytics.AnalyticsEventLogger
import app.annotation.actions.AnnotationAction
import app.annotation.actions.AnnotationActionRecord
import app.annotation.actions.AnnotationChangeListener
import app.annotation.actions.AnnotationZIndexEdit
import app.annotation.actions.AudioRecorder
import app.annotation.layout.ThreadManager
import app.annotation.selection.AnnotationEditorHost
import app.annotation.selection.AnnotationEventDispatcher
import app.core.SdkSingletons
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.SoundAnnotation
import com.pspdfkit.configuration.PdfConfiguration
import document.PdfDocument2
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.audio.AudioModeManager
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController
import com.pspdfkit.ui.special_mode.controller.AnnotationInspectorController
import com.pspdfkit.ui.special_mode.manager.AnnotationManager
import java.util.Collections
import ui.special.managers.ExtendedAnnotationManager

class AnnotationEditingControllerImpl(
    annotationDispatcher: AnnotationEventDispatcher,
    @JvmField val annotationEditorHost: AnnotationEditorHost,
    @JvmField val audioModeManager: AudioModeManager,
    @JvmField val pdfFragment: PdfFragment,
    @JvmField val documentView: DocumentView,
    annotationChangeListener: AnnotationChangeListener
) : AnnotationModeController(pdfFragment.requireContext(), pdfFragment, annotationChangeListener), AnnotationEditingController {
    /**
     * Null means no annotation is being edited; listeners read it through
     * getCurrentlySelectedAnnotation.
     */
    @JvmField var currentAnnotation: Annotation? = null
    @JvmField var annotationInspectorController: AnnotationInspectorController? = null
    // Set when listeners have to be told about a changed inspector binding.
    @JvmField var pendingInspectorChange = false
    /**
     * Rebuilt for each newly selected annotation and cleared on exit; startRecording and
     * stopRecording do nothing while it is null.
     */
    @JvmField var audioRecorder: AudioRecorder? = null
    /**
     * The same object as annotationDispatcher, so the casts back to AnnotationEventDispatcher
     * below hold.
     */
    @JvmField val annotationManager: ExtendedAnnotationManager = annotationDispatcher
    @JvmField val pdfConfiguration: PdfConfiguration = pdfFragment.configuration

    /**
     * Listeners get onChangeAnnotationEditingMode when a controller was already bound, or when
     * shouldDisplayPicker earlier found none bound. A first binding with the flag unset notifies
     * no one. The flag is cleared before the loop.
     */
    override fun bindAnnotationInspectorController(inspectorController: AnnotationInspectorController) {
        if (this.annotationInspectorController != null) {
            pendingInspectorChange = true
        }
        this.annotationInspectorController = inspectorController
        if (pendingInspectorChange) {
            pendingInspectorChange = false
            val dispatcher = annotationManager as AnnotationEventDispatcher
            (dispatcher.dispatchHandler as ThreadManager).checkUiThread("Annotation listeners touched on non ui thread.")
            for (listener in dispatcher.editingModeListeners) {
                listener.onChangeAnnotationEditingMode(this)
            }
        }
    }

    /**
     * Leaves pendingInspectorChange as it is and notifies no one.
     */
    override fun unbindAnnotationInspectorController() {
        this.annotationInspectorController = null
    }

    override fun toggleAnnotationInspector() {
        val controller: AnnotationInspectorController = annotationInspectorController ?: return
        controller.toggleAnnotationInspector(true)
    }

    /**
     * Returns quietly when nothing is selected, the fragment has no activity, or there is no
     * document. The REMOVE_ANNOTATION record goes to settings before the provider removes the
     * annotation; then the fragment is notified and an analytics event logs the type name and page
     * index. currentAnnotation is not cleared here.
     */
    override fun deleteCurrentlySelectedAnnotation() {
        val selectedAnnotation = currentAnnotation ?: return
        if (pdfFragment.activity == null) {
            return
        }
        val document: PdfDocument2? = pdfFragment.document
        if (document != null) {
            val annotationProvider = document.annotationProvider
            settings.onAnnotationChanged(AnnotationActionRecord(selectedAnnotation, AnnotationAction.REMOVE_ANNOTATION))
            annotationProvider.removeAnnotationFromPage(selectedAnnotation)
            pdfFragment.notifyAnnotationHasChanged(selectedAnnotation)
            val eventLogger: AnalyticsEventLogger = SdkSingletons.getAnalyticsSubscriptions()
            val params = Bundle()
            params.putString("annotation_type", selectedAnnotation.type.name)
            params.putInt("page_index", selectedAnnotation.pageIndex)
            eventLogger.logEvent("delete_annotation", params)
        }
    }

    override fun enterAudioRecordingMode() {
        // Annotations of any other type are ignored, as in enterAudioPlaybackMode.
        if (currentAnnotation is SoundAnnotation) {
            audioModeManager.enterAudioRecordingMode((currentAnnotation as SoundAnnotation?)!!)
        }
    }

    override fun enterAudioPlaybackMode() {
        if (currentAnnotation is SoundAnnotation) {
            audioModeManager.enterAudioPlaybackMode((currentAnnotation as SoundAnnotation?)!!)
        }
    }

    override fun startRecording() {
        if (audioRecorder != null) {
            audioRecorder!!.start()
        }
    }

    override fun stopRecording() {
        if (audioRecorder != null) {
            audioRecorder!!.stop()
        }
    }

    /**
     * False for any annotation that is not a SoundAnnotation, otherwise whatever the audio manager
     * reports; the play button check follows the same pattern.
     */
    override fun shouldDisplayRecordAudioButton(): Boolean {
        return if (currentAnnotation is SoundAnnotation) {
            audioModeManager.canRecord((currentAnnotation as SoundAnnotation?)!!)
        } else false
    }

    override fun shouldDisplayPlayAudioButton(): Boolean {
        return if (currentAnnotation is SoundAnnotation) {
            audioModeManager.canPlay((currentAnnotation as SoundAnnotation?)!!)
        } else false
    }

    /**
     * Copies the annotation's state to its native object when one is attached, then tells the
     * fragment so views can refresh.
     */
    override fun saveCurrentlySelectedAnnotation() {
        if (currentAnnotation == null || pdfFragment.activity == null) {
            return
        }
        currentAnnotation!!.internal.synchronizeToNativeObjectIfAttached()
        pdfFragment.notifyAnnotationHasChanged(currentAnnotation!!)
    }

    override fun getAnnotationManager(): AnnotationManager {
        return annotationManager
    }

    override fun getConfiguration(): PdfConfiguration {
        return pdfConfiguration
    }

    override fun getCurrentlySelectedAnnotation(): Annotation? {
        return currentAnnotation
    }

    override fun getFragment(): PdfFragment {
        return pdfFragment
    }

    /**
     * Cases: null to null returns with no event; A to null sends exit, then clears the annotation
     * and recorder; null to A sends enter; A to B, or A to A, sends change. On exit the listeners
     * still see the old annotation. On enter or change, the new annotation is stored before they
     * run.
     */
    fun updateAnnotationEditingMode(annotation: Annotation?) {
        if (currentAnnotation == null && annotation == null) {
            return
        }
        if (annotation == null) {
            val dispatcher = annotationManager as AnnotationEventDispatcher
            (dispatcher.dispatchHandler as ThreadManager).checkUiThread("Annotation listeners touched on non ui thread.")
            for (listener in dispatcher.editingModeListeners) {
                listener.onExitAnnotationEditingMode(this)
            }
            currentAnnotation = null
            audioRecorder = null
            return
        }

        // The recorder is replaced before listeners run, even when the same annotation is passed
        // again.
        audioRecorder = AudioRecorder.create(annotation, this.settings)
        if (currentAnnotation == null) {
            currentAnnotation = annotation
            val dispatcher = annotationManager as AnnotationEventDispatcher
            (dispatcher.dispatchHandler as ThreadManager).checkUiThread("Annotation listeners touched on non ui thread.")
            for (listener in dispatcher.editingModeListeners) {
                listener.onEnterAnnotationEditingMode(this)
            }
        } else {
            currentAnnotation = annotation
            val dispatcher = annotationManager as AnnotationEventDispatcher
            (dispatcher.dispatchHandler as ThreadManager).checkUiThread("Annotation listeners touched on non ui thread.")
            for (listener in dispatcher.editingModeListeners) {
                listener.onChangeAnnotationEditingMode(this)
            }
        }
    }

    /**
     * With a selection but no bound inspector, this sets pendingInspectorChange. The next
     * bindAnnotationInspectorController then sends a change event, and listeners can ask again.
     */
    override fun shouldDisplayPicker(): Boolean {
        if (currentAnnotation == null) {
            return false
        }
        val controller: AnnotationInspectorController? = this.annotationInspectorController
        if (controller == null) {
            pendingInspectorChange = true
            return false
        }
        return controller.hasAnnotationInspector()
    }

    override fun showAnnotationEditor(annotation: Annotation) {
        annotationEditorHost.showEditor(annotation, false)
    }

    /**
     * Only records the change, with page index, object number and both indexes; the annotation
     * itself is not reordered here.
     */
    override fun recordAnnotationZIndexEdit(
        annotation: Annotation,
        oldZIndex: Int,
        newZIndex: Int
    ) {
        settings.onAnnotationUpdated(
            AnnotationZIndexEdit(
                annotation.pageIndex,
                annotation.objectNumber,
                oldZIndex,
                newZIndex
            )
        )
    }

    /**
     * Acts only when that page's editor is editing: it takes the first annotation in the editor's
     * list and finishes editing if the page reports that annotation as visible.
     */
    override fun showEditedAnnotationPositionOnThePage(pageIndex: Int) {
        val subDocumentView = documentView.b(pageIndex)
        if (subDocumentView != null && subDocumentView.pageEditor.isEditing) {
            val currentProcessedAnn = Collections.unmodifiableList(subDocumentView.pageEditor.annotations)[0]
            if (subDocumentView.isAnnotationVisible(
                    currentProcessedAnn
                )
            ) {
                subDocumentView.pageEditor.finishEditing()
            }
        }
    }
}
