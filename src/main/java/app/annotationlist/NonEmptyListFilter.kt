/*
 * Lets a page's item list through only when it holds at least one item.
 */
package app.annotationlist

import io.reactivex.rxjava3.functions.Predicate

internal object NonEmptyListFilter : Predicate<List<OutlineListItem>> {
    override fun test(items: List<OutlineListItem>): Boolean = items.isNotEmpty()
}
