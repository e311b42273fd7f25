/*
 * Form-element action that toggles the stored checkbox, ignoring its input, and returns the result
 * of toggleSelection.
 */
package app.forms

import com.pspdfkit.forms.CheckBoxFormElement
import com.pspdfkit.forms.FormElement

internal class CheckBoxToggleAction(private val element: CheckBoxFormElement) : (FormElement) -> Boolean {
    override fun invoke(input: FormElement) = element.toggleSelection()
}
