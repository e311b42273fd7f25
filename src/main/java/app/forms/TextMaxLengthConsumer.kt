/*
 * Reports a max length change to listeners. When the received field is a text field and
 * FormElementFinder finds its text element on the given page, passes the field, that element and
 * the stored max length to each text field listener. Otherwise it does nothing.
 */
package app.forms

import com.pspdfkit.forms.FormField
import com.pspdfkit.forms.TextFormElement
import com.pspdfkit.forms.TextFormField
import io.reactivex.rxjava3.functions.Consumer

class TextMaxLengthConsumer(
    private val pageIndex: Int,
    private val registry: FormListenerRegistry,
    private val maxLength: Int,
) : Consumer<FormField> {
    override fun accept(field: FormField) {
        if (field !is TextFormField) return
        val el = (FormElementFinder.findElement(field, pageIndex) as TextFormElement?) ?: return
        for (l in registry.textFormFieldListeners) l.onMaxLengthChanged(field, el, maxLength)
    }
}
