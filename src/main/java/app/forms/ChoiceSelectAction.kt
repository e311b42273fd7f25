package app.forms

import com.pspdfkit.forms.ChoiceFormElement
import com.pspdfkit.forms.FormElement

internal class ChoiceSelectAction(private val element: ChoiceFormElement, private val selectedIndexes: List<Int>) : (FormElement) -> Unit {
    override fun invoke(input: FormElement) {
        // We can simply set the selected indexes property of the form element directly.
        element.setSelectedIndexes(selectedIndexes)
        // Recomputing from contents may run the keystroke script, which can replace or clear the
        // indexes just set.
        FormElementUtils.updateSelectionFromContents(element)
    }
}
