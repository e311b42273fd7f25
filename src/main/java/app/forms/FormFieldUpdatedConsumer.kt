/*
 * Rx consumer that casts each emitted value to FormField and passes it to every form-field-updated
 * listener in the registry, in iteration order.
 */
package app.forms

import com.pspdfkit.forms.FormField
import io.reactivex.rxjava3.functions.Consumer

internal class FormFieldUpdatedConsumer(private val manager: FormListenerRegistry) : Consumer<Any> {
    override fun accept(field: Any) {
        val formField = field as FormField
        for (listener in manager.formFieldUpdatedListeners) {
            listener.onFormFieldUpdated(formField)
        }
    }
}
