/*
 * Rx consumer that forwards the stored option indexes to every choice listener, for the element
 * that findFormElement returns for providerIndex on a choice field.
 */
package app.forms

import com.pspdfkit.forms.ChoiceFormElement
import com.pspdfkit.forms.ChoiceFormField
import com.pspdfkit.forms.FormField
import io.reactivex.rxjava3.functions.Consumer

internal class ChoiceOptionSelectedConsumer(
    private val providerIndex: Int,
    private val manager: FormListenerRegistry,
    private val selectedIndexes: ArrayList<Int>,
) : Consumer<Any> {
    override fun accept(field: Any) {
        val formField = field as FormField
        if (formField is ChoiceFormField) {
            // Non-choice fields and a null lookup notify no listener; each listener receives the
            // same selectedIndexes list.
            val element = formField.findFormElement(providerIndex) as ChoiceFormElement?
            if (element != null) {
                for (listener in manager.choiceListeners) {
                    listener.onOptionSelected(formField, element, selectedIndexes)
                }
            }
        }
    }
}
