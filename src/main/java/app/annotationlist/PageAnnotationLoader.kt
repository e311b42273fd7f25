/*
 * Builds one page's items. It fetches the page's annotations asynchronously, reverses their order,
 * drops those rejected by AnnotationItemFilter, maps the rest to list items and collects them into
 * one list, which is empty when nothing passes.
 */
package app.annotationlist

import com.pspdfkit.document.PdfDocument
import document.PdfDocument2
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class PageAnnotationLoader(private val owner: AnnotationListController, private val document: PdfDocument) : Function<Int, SingleSource<List<OutlineListItem>>> {
    override fun apply(page: Int): SingleSource<List<OutlineListItem>> {
        return (document as PdfDocument2).annotationProvider.getAnnotationsAsync(page)
                .flatMap(AnnotationListReverser)
                .filter(AnnotationItemFilter(owner))
                .map(AnnotationItemMapper(owner))
                .toList()
    }
}
