/*
 * Forwards the field of each received form element to every form field listener in the registry,
 * in the registry's iteration order.
 */
package app.forms

import com.pspdfkit.forms.FormElement
import io.reactivex.rxjava3.functions.Consumer

class ElementUpdateNotifier(
    private val registry: FormListenerRegistry,
) : Consumer<FormElement> {
    override fun accept(element: FormElement) {
        for (listener in registry.formFieldListeners) {
            listener.onFormFieldUpdated(element.formField)
        }
    }
}
