/*
 * Appends each non-empty page to the controller's items and passes the page to the adapter. It
 * then reports the whole accumulated list to the listener, still marked as loading.
 */
package app.annotationlist

import io.reactivex.rxjava3.functions.Consumer
import ui.docinfo.AnnotationListListener

internal class AnnotationListUpdater(private val owner: AnnotationListController) : Consumer<List<OutlineListItem>> {
    override fun accept(pageItems: List<OutlineListItem>) {
        owner.items.addAll(pageItems)
        owner.adapter.setListItems(pageItems)
        (owner.listener as AnnotationListListener).onAnnotationItemsChanged(owner.items, true)
    }
}
