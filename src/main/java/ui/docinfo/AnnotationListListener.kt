package ui.docinfo

import android.content.Context
import app.annotationlist.AnnotationListCallback
import app.annotationlist.AnnotationListController
import app.annotationlist.EditorListener
import app.annotationlist.OutlineListItem
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.document.PdfDocument
import document.PdfDocument2

/**
 * The annotation list view's side of the list: its rows, loading state and controller, and what a row
 * does when tapped (select the annotation, close the popup), copied or moved (reorder on its page).
 */
class AnnotationListListener(val context: Context, val popup: Hideable, val actionHandler: ActionHandler) :
    EditorListener, AnnotationListCallback {
    /** Selects an annotation tapped in the list. */
    fun interface ActionHandler {
        fun onAnnotationSelected(listener: AnnotationListListener, annotation: Annotation)
    }

    lateinit var controller: AnnotationListController
    var document: PdfDocument? = null
    var isDisabled = false
    var items: List<OutlineListItem> = emptyList()
        private set
    var loading = false
        private set

    fun onAnnotationItemsChanged(items: List<OutlineListItem>, loading: Boolean) {
        this.items = ArrayList(items)
        this.loading = loading
    }

    fun onItemsLoaded(items: List<OutlineListItem>, loading: Boolean) = onAnnotationItemsChanged(items, loading)

    /**
     * A row was dragged onto another of its page: the source annotation takes the target's place in the
     * page's drawing order, offset by one when it goes after (+1) or before (-1) the target's neighbour.
     */
    fun onItemMoved(source: OutlineListItem, target: OutlineListItem, offset: Int) {
        val annotation = source.annotation ?: return
        val targetAnnotation = target.annotation ?: return
        val provider = (document as? PdfDocument2)?.annotationProvider ?: return
        val toIndex = provider.getZIndex(targetAnnotation) + offset
        provider.moveAnnotation(annotation, toIndex.coerceAtLeast(0))
    }
}
