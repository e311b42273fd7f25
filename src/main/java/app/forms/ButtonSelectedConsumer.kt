/*
 * Rx consumer that tells every registered button listener about a selection change on an editable
 * button field. It passes the stored selected flag and the element that findFormElement returns
 * for providerIndex.
 */
package app.forms

import com.pspdfkit.forms.EditableButtonFormElement
import com.pspdfkit.forms.EditableButtonFormField
import com.pspdfkit.forms.FormField
import io.reactivex.rxjava3.functions.Consumer

internal class ButtonSelectedConsumer(
    private val providerIndex: Int,
    private val manager: FormListenerRegistry,
    private val selected: Boolean,
) : Consumer<Any> {
    override fun accept(field: Any) {
        // A value that isn't a FormField throws ClassCastException here, before any check.
        val formField = field as FormField
        if (formField is EditableButtonFormField) {
            // Other field types and a null lookup end the call without notifying anyone.
            val element = formField.findFormElement(providerIndex) as EditableButtonFormElement?
            if (element != null) {
                for (listener in manager.buttonListeners) {
                    listener.onButtonSelected(formField, element, selected)
                }
            }
        }
    }
}
