package app.documentinfo

import androidx.annotation.DrawableRes

/**
 * One section of the document info: its type (1 content, 2 changes and information, 3 size), title,
 * icon and rows.
 */
class DocumentInfoGroup(
    val type: Int,
    val title: String,
    @DrawableRes var iconRes: Int,
    val items: List<DocumentInfoItem>,
)
