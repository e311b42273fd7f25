/*
 * Treats only divider items as removable; every other item returns false.
 */
package app.annotationlist

internal object IsRemovableItemFunction : (OutlineListItem) -> Boolean {
    override fun invoke(item: OutlineListItem): Boolean {
        return item is DividerItem
    }
}
