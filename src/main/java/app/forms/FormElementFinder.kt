package app.forms

import com.pspdfkit.forms.FormElement
import com.pspdfkit.forms.FormField

internal object FormElementFinder {
    /** The element of [field] on [pageIndex], or null when none of its widgets is on that page. */
    @JvmStatic
    fun findElement(field: FormField, pageIndex: Int): FormElement? = field.findFormElement(pageIndex)
}
