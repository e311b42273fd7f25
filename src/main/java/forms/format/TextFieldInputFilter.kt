/*
 * Validates each edit to a text form field. When the document enables JavaScript, it runs the form
 * control's keystroke event; otherwise it takes the plainly spliced text. A result equal to the
 * spliced text accepts the edit. A different result is written with setText and the typed edit is
 * dropped, while an error or a rejected event drops the edit.
 */
package forms.format

import android.text.InputFilter
import android.text.Spanned
import app.forms.KeystrokeResult
import com.pspdfkit.datastructures.Range
import com.pspdfkit.forms.TextFormElement
import com.pspdfkit.internal.jni.NativeTextRange

/**
 * Custom input filter for use in text field widget's edit text. This filter is responsible
 * for validating inserted text.
 */
internal class TextFieldInputFilter(private val textFormElement: TextFormElement) : InputFilter {

    override fun filter(
        source: CharSequence, sourceStart: Int, sourceEnd: Int,
        dest: Spanned, destinationStart: Int, destinationEnd: Int
    ): CharSequence? {
        val keyStroke = source.subSequence(sourceStart, sourceEnd).toString()
        // Range takes a start and a length, so replacing "ab" at 3..5 gives Range(3, 2).
        val range = Range(destinationStart, destinationEnd - destinationStart)

        val keystrokeResult: KeystrokeResult =
            if (textFormElement.annotation.internal.internalDocument?.documentSettings?.javaScriptEnabled == true) {
                val nativeRange = NativeTextRange(
                    range.startPosition,
                    range.length,
                    ArrayList(),
                    ArrayList()
                )

                val keystrokeResponse = textFormElement.formField.internal.nativeFormControl.executeKeystrokeEventForTextSelection(
                    dest.toString(),
                    keyStroke,
                    nativeRange,
                    false
                )

                val event = keystrokeResponse.event
                // A failed call, or an event whose rc is false, yields a result with no text, so
                // the filter returns the replaced span and the edit is cancelled.
                if (keystrokeResponse.error != null || (event != null && !event.rc)) {
                    KeystrokeResult(errorMessage = keystrokeResponse.error?.message)
                } else {
                    KeystrokeResult(text = keystrokeResponse.value?.stringValue)
                }
            } else {
                KeystrokeResult(
                    text = dest.toString().replaceRange(range.startPosition, range.endPosition, keyStroke)
                )
            }

        val (validatedText) = keystrokeResult
        if (validatedText != null) {

            // Validated text matches the input - accept it as is
            if (validatedText == dest.replaceRange(
                    destinationStart,
                    destinationEnd,
                    keyStroke
                ).toString()
            ) return null

            // Set a new text
            textFormElement.setText(validatedText)
        }

        // Return the substring of destination that remains unchanged.
        return dest.subSequence(destinationStart, destinationEnd)
    }
}
