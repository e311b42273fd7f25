package forms.format

import android.text.InputFilter
import android.text.Spanned
import app.forms.FormElementUtils
import com.pspdfkit.forms.ComboBoxFormElement

/**
 * Custom input filter for use in combo box widget's edit text.
 */
internal class ComboBoxInputFilter(
    private val comboBoxElement: ComboBoxFormElement
) : InputFilter {

    /**
     * Returning null keeps the edit as typed; returning the replaced part of dest cancels it, so
     * the field text stays as it was.
     */
    override fun filter(
        source: CharSequence, sourceStart: Int, sourceEnd: Int, dest: Spanned,
        destinationStart: Int, destinationEnd: Int
    ): CharSequence? {

        // Substring the keystroke - the currently entered key.
        val keystroke = source.subSequence(sourceStart, sourceEnd).toString()
        // The text after inserting the keystroke.
        val newText =
            dest.toString().replaceRange(destinationStart, destinationEnd, keystroke)
        // Only the first component, the validated text, is used; null means the keystroke was
        // rejected.
        val (validatedText) = FormElementUtils.executeKeystrokeForChoice(comboBoxElement, newText)
        // A different non-null result is written to the element instead of the typed text.
        if (validatedText != null) {

            // Validated text matches the input - accept it as is
            if (validatedText == newText) return null

            // Set a new text
            comboBoxElement.setCustomText(validatedText)
        }

        // Return the substring of destination that remains unchanged.
        return dest.subSequence(destinationStart, destinationEnd)
    }
}
