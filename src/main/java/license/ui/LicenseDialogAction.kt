/*
 * Shows an alert dialog whose title names the SDK and its version and whose message is the raw
 * license JSON from the native license; the OK button has no listener, so pressing it only closes
 * the dialog.
 */
package license.ui

import android.app.Activity
import android.app.AlertDialog
import com.pspdfkit.R
import com.pspdfkit.internal.jni.NativeLicense

/**
 * Action showing License dialog with information about PSPDFKit license.
 */
public class LicenseDialogAction(private val context: Activity) {
    public fun show() {
        AlertDialog.Builder(context)
            .setTitle("PSPDFKit for Android 8.10.0")
            .setMessage(NativeLicense.rawJsonString())
            .setPositiveButton(context.getText(R.string.pspdf__ok), null)
            .create()
            .show()
    }
}
