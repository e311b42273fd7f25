/*
 * Form-element action that sets custom text on the stored combo box and re-derives its selected
 * indexes only when setCustomText succeeds; otherwise it returns false and leaves the selection as
 * it was.
 */
package app.forms

import com.pspdfkit.forms.ComboBoxFormElement
import com.pspdfkit.forms.FormElement

internal class ComboBoxTextAction(
    private val element: ComboBoxFormElement,
    private val customText: String,
) : (FormElement) -> Boolean {
    override fun invoke(input: FormElement): Boolean {
        if (!element.setCustomText(customText)) {
            return false
        }
        FormElementUtils.updateSelectionFromContents(element)
        return true
    }
}
