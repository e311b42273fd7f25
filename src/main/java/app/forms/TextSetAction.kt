/*
 * Form-element action that writes the stored text into the stored text element, ignoring its
 * input, and returns the result of setText.
 */
package app.forms

import com.pspdfkit.forms.FormElement
import com.pspdfkit.forms.TextFormElement

internal class TextSetAction(private val element: TextFormElement, private val text: String) : (FormElement) -> Boolean {
    override fun invoke(input: FormElement) = element.setText(text)
}
