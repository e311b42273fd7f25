package forms.format

import android.content.ContentResolver
import android.provider.Settings
import android.text.InputType
import app.annotation.layout.DeviceCapabilities
import com.pspdfkit.forms.TextInputFormat

/**
 * Helper for picking the input type of a form field's edit text.
 */
internal object InputTypes {

    /**
     * Returns an InputType bit mask for the edit text; the resolver is only used to read the
     * default input method setting.
     */
    fun getInputType(inputFormat: TextInputFormat, contentResolver: ContentResolver): Int {
        // Number fields fall back to plain text input when the Samsung keypad is the default input method.
        return if (inputFormat == TextInputFormat.NUMBER && !DeviceCapabilities.hasSamsungKeypadIssue() &&
            "com.sec.android.inputmethod/.SamsungKeypad" == Settings.Secure.getString(
                contentResolver,
                Settings.Secure.DEFAULT_INPUT_METHOD
            )
        ) {
            InputType.TYPE_CLASS_TEXT
        } else {
            when (inputFormat) {
                // The decimal flag allows a decimal point; without the signed flag, a minus key is
                // not requested from the keyboard.
                TextInputFormat.NUMBER -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                else -> InputType.TYPE_CLASS_TEXT
            }
        }
    }
}
