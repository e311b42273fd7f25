/*
 * Maps resource ids to their entry names and joins them as a list string such as [title, body].
 */
package app.annotation.layout

import android.content.Context

internal fun Context.getResourceNames(resources: List<Int>): String {
    return resources.map { this.resources.getResourceEntryName(it) }.toString()
}
