/*
 * Declares the callbacks for changes to form fields, one interface for any field and one each for
 * buttons, choice fields and text fields, and holds a list of registered listeners per interface.
 * The lists are public copy-on-write lists, so other code adds, removes and loops over them
 * directly, and a loop that runs while a listener is added or removed goes on over the list as it
 * was when the loop began.
 */
package app.forms

import com.pspdfkit.forms.ChoiceFormElement
import com.pspdfkit.forms.ChoiceFormField
import com.pspdfkit.forms.EditableButtonFormElement
import com.pspdfkit.forms.EditableButtonFormField
import com.pspdfkit.forms.FormField
import com.pspdfkit.forms.TextFormElement
import com.pspdfkit.forms.TextFormField
import java.util.concurrent.CopyOnWriteArrayList

/** The listeners told about changes of a document's form fields, by kind of field. */
class FormListenerRegistry {
    interface OnFormFieldUpdatedListener {
        fun onFormFieldUpdated(formField: FormField)
    }

    interface OnButtonFormFieldUpdatedListener {
        fun onButtonSelected(formField: EditableButtonFormField, formElement: EditableButtonFormElement, selected: Boolean)
    }

    interface OnChoiceFormFieldUpdatedListener {
        fun onOptionSelected(formField: ChoiceFormField, formElement: ChoiceFormElement, selectedIndexes: List<Int>)

        fun onCustomOptionSet(formField: ChoiceFormField, formElement: ChoiceFormElement, customText: String)
    }

    interface OnTextFormFieldUpdatedListener {
        fun onTextChanged(formField: TextFormField, formElement: TextFormElement, text: String)

        fun onRichTextChanged(formField: TextFormField, formElement: TextFormElement, richText: String)

        fun onMaxLengthChanged(formField: TextFormField, formElement: TextFormElement, maxLength: Int)
    }

    val formFieldListeners = CopyOnWriteArrayList<OnFormFieldUpdatedListener>()
    val formFieldUpdatedListeners = CopyOnWriteArrayList<OnFormFieldUpdatedListener>()
    val buttonListeners = CopyOnWriteArrayList<OnButtonFormFieldUpdatedListener>()
    val choiceListeners = CopyOnWriteArrayList<OnChoiceFormFieldUpdatedListener>()
    /**
     * Every list starts empty, and adding the same listener twice keeps both entries, so it would
     * be called twice for each change.
     */
    val textFormFieldListeners = CopyOnWriteArrayList<OnTextFormFieldUpdatedListener>()
}
