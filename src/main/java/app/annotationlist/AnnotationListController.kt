/*
 * Loads a document's annotations page by page into an outline adapter, and deletes or resets
 * entries on request. reload() cancels any running load, clears the items, shows a loading footer,
 * then fetches page lists on an IO thread and appends them on the main thread until onLoadFinished
 * hides the footer. Set document and configuration first, because reload() does nothing without a
 * document and removeItem() does nothing without a configuration.
 */
package app.annotationlist

import app.annotation.actions.AnnotationActionRecord as AnnotationAction
import app.annotation.actions.AnnotationAction as AnnotationActionType
import app.annotation.actions.AnnotationChangeListener
import app.annotation.layout.DisposableUtils
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.utils.PdfLog
import document.PdfDocument2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.EnumSet
import ui.docinfo.AnnotationListListener

class AnnotationListController(var listedAnnotationTypes: EnumSet<AnnotationType>, val adapter: OutlineAdapter, val listener: AnnotationListCallback, val formatter: AnnotationChangeListener) {
    /**
     * Handle of the running page load; it is cleared when the load ends or when reload() replaces
     * it.
     */
    var loadSubscription: Disposable? = null
    var document: PdfDocument? = null
    var configuration: PdfConfiguration? = null

    val items = ArrayList<OutlineListItem>()

    var showFormElements: Boolean = true

    /**
     * Reloads all annotations and updates the adapter.
     */
    fun reload() {
        // Disposing first stops an earlier load from appending its pages after the lists below are
        // cleared.
        document?.let { document ->
            DisposableUtils.dispose(loadSubscription)
            loadSubscription = null

            // Clear old items and show the loading footer.
            this.items.clear()
            adapter.items.clear()
            adapter.annotationCount = 0
            adapter.notifyDataSetChanged()

            adapter.showFooter = true
            adapter.notifyDataSetChanged()
            (listener as AnnotationListListener).onAnnotationItemsChanged(emptyList(), true)

            // Cap the number of pages that annotations are loaded for.
            val maxPage = Math.min(document.pageCount, MAXIMUM_LOAD_PAGE_COUNT)
            // For a 2500-page document, maxPage is 2000, so pages 0 to 1999 are loaded and a
            // warning is logged.
            if (maxPage < document.pageCount) {
                PdfLog.w(LOG_TAG, "Only loading annotations from first $MAXIMUM_LOAD_PAGE_COUNT pages into annotation list.")
            }

            // flatMapSingle emits each page's list as soon as it completes, so pages can arrive
            // out of page order. Empty pages are dropped, and doFinally also runs on error or
            // disposal, so the footer is hidden however the load ends.
            loadSubscription = Observable.range(0, maxPage)
                    .flatMapSingle(PageAnnotationLoader(this, document))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { onLoadFinished() }
                    .filter(NonEmptyListFilter)
                    .subscribe(AnnotationListUpdater(this))
        }
    }

    private fun onLoadFinished() {
        adapter.showFooter = false
        adapter.notifyDataSetChanged()
        (listener as AnnotationListListener).onAnnotationItemsChanged(items, false)
        loadSubscription = null
    }

    /**
     * Deletes an editable annotation and removes it from the item list, or resets the value of a form item.
     * Returns the removal action for deleted annotations, otherwise null.
     */
    fun removeItem(item: OutlineListItem): AnnotationAction? {
        // Non-editable items and a missing configuration both return null and change nothing.
        if (configuration == null || !item.isEditable(configuration!!)) {
            return null
        }
        val subscription = when (item) {
            is AnnotationListItem -> {
                // Removal starts without waiting for its result, and the item leaves the local
                // list at once; the adapter is not updated here.
                document?.let { document ->
                    val action = AnnotationAction(item.annotation, AnnotationActionType.REMOVE_ANNOTATION)
                    (document as PdfDocument2).annotationProvider.removeAnnotationFromPageAsync(item.annotation).subscribe()
                    items.remove(item)
                    action
                }
            }
            is FormListItem -> {
                // Form items are reset rather than deleted, so they stay listed and no action is
                // returned.
                item.formElement.formField.reset()
                null
            }
            else -> {
                null
            }
        }
        return subscription
    }

    private companion object {
        const val LOG_TAG = "PSPDFKit"
        const val MAXIMUM_LOAD_PAGE_COUNT = 2000
    }
}
