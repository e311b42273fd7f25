package docinfo

import app.documentinfo.DocumentInfoGroup
import app.documentinfo.DocumentInfoItem
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewModeChangeListener
import io.reactivex.rxjava3.core.Single

/**
 * Drives the document info list: loads its sections from the presenter, switches edit mode (telling the
 * mode listeners) and, when editing ends, hands the edited rows to the document's info and saves.
 */
class DocumentInfoController(val presenter: DocumentInfoPresenter) {
    @JvmField
    val viewModeListeners = ArrayList<OnDocumentInfoViewModeChangeListener>()
    var editing = false
        private set
    private var items = emptyList<DocumentInfoItem>()
    private var savedValues = emptyMap<Int, String>()

    fun loadSections(): Single<List<DocumentInfoGroup>> = presenter.loadSectionsAsync().doOnSuccess { sections ->
        items = sections.flatMap { it.items }
        savedValues = items.associate { it.id to it.value }
    }

    /** Leaving edit mode saves the edits. */
    fun setEditing(editing: Boolean) {
        if (this.editing == editing) return
        this.editing = editing
        for (listener in viewModeListeners) listener.onDocumentInfoViewModeChanged(editing)
        if (!editing) {
            writeEditedItems()
            presenter.saveDocument()
        }
    }

    /** Rows changed since loading set title (1), author (2), subject (3) or keywords (4, comma separated). */
    private fun writeEditedItems() {
        val info = presenter.document.documentInfo
        for (item in items) {
            if (item.value == savedValues[item.id]) continue
            val value = item.value.ifEmpty { null }
            when (item.id) {
                1 -> info.title = value
                2 -> info.author = value
                3 -> info.subject = value
                4 -> info.keywords = value?.split(",")?.map { it.trim() }
            }
        }
        savedValues = items.associate { it.id to it.value }
    }
}
