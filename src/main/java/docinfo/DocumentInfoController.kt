package docinfo

import app.documentinfo.DocumentInfoGroup
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewModeChangeListener
import io.reactivex.rxjava3.core.Single

/**
 * Drives the document info list: loads its sections from the presenter, switches edit mode (telling the
 * mode listeners) and saves when editing ends.
 */
class DocumentInfoController(val presenter: DocumentInfoPresenter) {
    @JvmField
    val viewModeListeners = ArrayList<OnDocumentInfoViewModeChangeListener>()
    var editing = false
        private set

    fun loadSections(): Single<List<DocumentInfoGroup>> = presenter.loadSectionsAsync()

    /** Leaving edit mode saves the edits. */
    fun setEditing(editing: Boolean) {
        if (this.editing == editing) return
        this.editing = editing
        for (listener in viewModeListeners) listener.onDocumentInfoViewModeChanged(editing)
        if (!editing) presenter.saveDocument()
    }
}
