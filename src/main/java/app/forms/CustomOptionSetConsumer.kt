/*
 * Rx consumer that reports custom text set on a choice field to every choice listener, using the
 * element that findFormElement returns for providerIndex.
 */
package app.forms

import com.pspdfkit.forms.ChoiceFormElement
import com.pspdfkit.forms.ChoiceFormField
import com.pspdfkit.forms.FormField
import io.reactivex.rxjava3.functions.Consumer

internal class CustomOptionSetConsumer(
    private val providerIndex: Int,
    private val manager: FormListenerRegistry,
    private val customText: String,
) : Consumer<Any> {
    override fun accept(field: Any) {
        val formField = field as FormField
        if (formField is ChoiceFormField) {
            // A non-choice field or a null lookup produces no notification.
            val element = formField.findFormElement(providerIndex) as ChoiceFormElement?
            if (element != null) {
                for (listener in manager.choiceListeners) {
                    listener.onCustomOptionSet(formField, element, customText)
                }
            }
        }
    }
}
