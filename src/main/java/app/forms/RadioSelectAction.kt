/*
 * Form-element action that selects the stored radio button, ignoring its input, and returns the
 * result of select.
 */
package app.forms

import com.pspdfkit.forms.FormElement
import com.pspdfkit.forms.RadioButtonFormElement

internal class RadioSelectAction(private val element: RadioButtonFormElement) : (FormElement) -> Boolean {
    override fun invoke(input: FormElement) = element.select()
}
