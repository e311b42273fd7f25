/*
 * Keeps separate listener lists for annotation selection, deselection, creation mode,
 * creation-mode settings, editing mode and annotation updates, and its add and remove methods only
 * edit those lists. It also listens to the document's annotation provider itself and forwards
 * created, removed, updated and z-order events to the updated listeners through runOnMain on the
 * dispatch handler. The updated-listener list is given updateUpdatedListenerRegistration, which
 * registers this dispatcher with the provider while that list has entries and unregisters it when
 * the list is empty. The dispatch handler must also be a ThreadManager, because every dispatch
 * casts it to one.
 */
package app.annotation.selection

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationProvider
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController
import com.pspdfkit.ui.special_mode.manager.AnnotationManager
import app.annotation.layout.ListenerList
import app.annotation.layout.PropertySerializer
import app.annotation.layout.ThreadManager
import ui.special.managers.ExtendedAnnotationManager

class AnnotationEventDispatcher(val dispatchHandler: PropertySerializer) :
    ExtendedAnnotationManager,
    AnnotationProvider.OnAnnotationUpdatedListener {
    // Document whose annotation provider this dispatcher registers with.
    var document: PdfDocument? = null

    val selectionListeners = ListenerList<AnnotationManager.OnAnnotationSelectedListener>()
    val deselectionListeners = ListenerList<AnnotationManager.OnAnnotationDeselectedListener>()
    val creationModeListeners = ListenerList<AnnotationManager.OnAnnotationCreationModeChangeListener>()
    val creationModeSettingsListeners = ListenerList<AnnotationManager.OnAnnotationCreationModeSettingsChangeListener>()
    val editingModeListeners = ListenerList<AnnotationManager.OnAnnotationEditingModeChangeListener>()
    /**
     * The list receives updateUpdatedListenerRegistration as a callback, which keeps this
     * dispatcher's own provider registration in step with whether the list has entries.
     */
    val updatedListeners = ListenerList<AnnotationProvider.OnAnnotationUpdatedListener>(::updateUpdatedListenerRegistration)

    fun dispatchCreationModeSettingsChange(controller: AnnotationCreationController) {
        (dispatchHandler as ThreadManager).assertOnMainThread("Annotation listeners touched on non ui thread.")
        for (listener in creationModeSettingsListeners) {
            listener.onAnnotationCreationModeSettingsChange(controller)
        }
    }

    override fun addOnAnnotationCreationModeChangeListener(listener: AnnotationManager.OnAnnotationCreationModeChangeListener) =
        creationModeListeners.addListener(listener)

    override fun addOnAnnotationCreationModeSettingsChangeListener(listener: AnnotationManager.OnAnnotationCreationModeSettingsChangeListener) =
        creationModeSettingsListeners.addListener(listener)

    override fun addOnAnnotationDeselectedListener(listener: AnnotationManager.OnAnnotationDeselectedListener) =
        deselectionListeners.addListener(listener)

    override fun addOnAnnotationEditingModeChangeListener(listener: AnnotationManager.OnAnnotationEditingModeChangeListener) =
        editingModeListeners.addListener(listener)

    override fun addOnAnnotationSelectedListener(listener: AnnotationManager.OnAnnotationSelectedListener) =
        selectionListeners.addListener(listener)

    override fun addOnAnnotationUpdatedListener(listener: AnnotationProvider.OnAnnotationUpdatedListener) =
        updatedListeners.addListener(listener)

    /**
     * Each provider callback is wrapped in a Runnable and handed to runOnMain, rather than
     * iterating the listeners directly inside the callback.
     */
    override fun onAnnotationCreated(annotation: Annotation) {
        (dispatchHandler as ThreadManager).runOnMain(Runnable {
            for (listener in updatedListeners) {
                listener.onAnnotationCreated(annotation)
            }
        }, true)
    }

    override fun onAnnotationRemoved(annotation: Annotation) {
        (dispatchHandler as ThreadManager).runOnMain(Runnable {
            for (listener in updatedListeners) {
                listener.onAnnotationRemoved(annotation)
            }
        }, true)
    }

    override fun onAnnotationUpdated(annotation: Annotation) {
        (dispatchHandler as ThreadManager).runOnMain(Runnable {
            for (listener in updatedListeners) {
                listener.onAnnotationUpdated(annotation)
            }
        }, true)
    }

    /**
     * The page index and both orderings are passed to every listener unchanged.
     */
    override fun onAnnotationZOrderChanged(
        pageIndex: Int, oldOrder: List<Annotation>, newOrder: List<Annotation>
    ) {
        (dispatchHandler as ThreadManager).runOnMain(Runnable {
            for (listener in updatedListeners) {
                listener.onAnnotationZOrderChanged(pageIndex, oldOrder, newOrder)
            }
        }, true)
    }

    override fun removeOnAnnotationCreationModeChangeListener(listener: AnnotationManager.OnAnnotationCreationModeChangeListener) =
        creationModeListeners.removeListener(listener)

    override fun removeOnAnnotationCreationModeSettingsChangeListener(listener: AnnotationManager.OnAnnotationCreationModeSettingsChangeListener) =
        creationModeSettingsListeners.removeListener(listener)

    override fun removeOnAnnotationDeselectedListener(listener: AnnotationManager.OnAnnotationDeselectedListener) =
        deselectionListeners.removeListener(listener)

    override fun removeOnAnnotationEditingModeChangeListener(listener: AnnotationManager.OnAnnotationEditingModeChangeListener) =
        editingModeListeners.removeListener(listener)

    override fun removeOnAnnotationSelectedListener(listener: AnnotationManager.OnAnnotationSelectedListener) =
        selectionListeners.removeListener(listener)

    override fun removeOnAnnotationUpdatedListener(listener: AnnotationProvider.OnAnnotationUpdatedListener) =
        updatedListeners.removeListener(listener)

    /**
     * The parameter is not read; the method checks the field this.updatedListeners instead. With
     * no document it does nothing, so a document assigned later stays unregistered until this
     * method runs again.
     */
    fun updateUpdatedListenerRegistration(updatedListeners: ListenerList<AnnotationProvider.OnAnnotationUpdatedListener>) {
        val doc = document
        if (doc != null) {
            // An empty list removes this dispatcher from the provider, so provider events stop
            // arriving when nobody would receive them. A non-empty list adds it.
            if (this.updatedListeners.listeners.isEmpty()) {
                doc.annotationProvider.removeOnAnnotationUpdatedListener(this)
            } else {
                doc.annotationProvider.addOnAnnotationUpdatedListener(this)
            }
        }
    }
}
