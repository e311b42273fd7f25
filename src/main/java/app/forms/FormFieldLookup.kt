/*
 * Fetches a form field by name from the host cache's map for one page; a missing page entry or an
 * unknown name yields null.
 */
package app.forms

import com.pspdfkit.forms.FormField

class FormFieldLookup(
    private val host: FormHost,
    private val pageIndex: Int,
    private val name: String,
) : Function0<FormField?> {
    override fun invoke(): FormField? {
        val fields = host.formCache.fieldsByPage.get(pageIndex) as Map<*, *>?
        return fields?.get(name) as FormField?
    }
}
