package app.annotationlist

/**
 * Orders list items by page; items of one page keep their order.
 */
internal class OutlineItemComparator : Comparator<OutlineListItem> {
    override fun compare(first: OutlineListItem, second: OutlineListItem): Int = first.pageIndex.compareTo(second.pageIndex)
}
