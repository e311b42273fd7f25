/*
 * Tells every form field listener in the registry that the received field was updated, in the
 * registry's iteration order.
 */
package app.forms

import com.pspdfkit.forms.FormField
import io.reactivex.rxjava3.functions.Consumer

class FormFieldUpdateNotifier(
    private val registry: FormListenerRegistry,
) : Consumer<FormField> {
    override fun accept(field: FormField) {
        for (listener in registry.formFieldListeners) {
            listener.onFormFieldUpdated(field)
        }
    }
}
