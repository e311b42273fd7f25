/*
 * Holds the PSPDFKit preferences for a context; @JvmField exposes them to Java as a plain field.
 */
package app.forms.support

import android.content.Context
import com.pspdfkit.preferences.PSPDFKitPreferences

class FormPreferences(context: Context) {
    @JvmField
    val preferences: PSPDFKitPreferences = PSPDFKitPreferences.get(context)

}
