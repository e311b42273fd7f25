package app.documentinfo.grouping

import app.documentinfo.DocumentInfoGroup

/**
 * A list adapter that shows document info groups.
 */
interface GroupedItems {
    fun setItems(items: List<DocumentInfoGroup>)
}
