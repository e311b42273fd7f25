/*
 * Fetches a form element by id from the host cache's SparseArray for one page; an unknown id gives
 * null, but the page's entry must exist.
 */
package app.forms

import android.util.SparseArray
import com.pspdfkit.forms.FormElement

class FormElementLookup(
    private val host: FormHost,
    private val pageIndex: Int,
    private val elementId: Int,
) : Function0<FormElement?> {
    override fun invoke(): FormElement? =
        (host.formCache.elementsByPage.get(pageIndex) as SparseArray<*>).get(elementId) as FormElement?
}
