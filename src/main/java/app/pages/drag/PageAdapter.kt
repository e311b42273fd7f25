package app.pages.drag

import app.annotationlist.OutlineListItem

/**
 * A list adapter whose rows are grouped by page, as PageReorderCallback reorders them.
 */
interface PageAdapter {
    fun setListItems(listItems: List<OutlineListItem>)
}
