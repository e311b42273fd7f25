/*
 * Sealed base for every outline row. By default a row has no annotation, no page, no title,
 * subtitle or icon, and no edit, copy or remove rights, and subclasses override only what they
 * need.
 */
package app.annotationlist

import android.content.Context
import android.graphics.drawable.Drawable
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.configuration.PdfConfiguration

/**
 * Item shown in the outline annotation list.
 */
sealed class OutlineListItem protected constructor(val isNonEditableAnnotation: Boolean) {

    companion object {
        // Keywords matched against form element names.
        val formKeywords = listOf("Form", "Check Box", "Combo Box", "List", "Text")
    }

    open val annotation: Annotation?
        get() = null

    abstract val stableId: Long

    /**
     * -1 means no page, and setListItems adds no page header for such rows.
     */
    open val pageIndex: Int
        get() = -1

    open fun isRemovable(configuration: PdfConfiguration, numItemsOnPage: Int): Boolean {
        return false
    }

    open fun isCopyable(configuration: PdfConfiguration): Boolean = false

    open fun isEditable(configuration: PdfConfiguration): Boolean = false

    open fun getIcon(context: Context, tintColor: Int): Drawable? = null

    open fun getTitle(context: Context): String? = null

    open fun getSubtitle(context: Context): String? = null
}
