/*
 * Builds the mail for a document script's share request. When onDocumentPrepared receives the Uri
 * of the prepared copy, it puts the script's recipients, subject and message into one send intent
 * and opens a chooser from the activity.
 */
package app.javascript

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import annotations.actions.JsMailParams
import com.pspdfkit.document.sharing.DocumentSharingController

/** Mails the prepared document copy to the recipients a document script named. */
internal class MailShareListener(
    private val activity: Activity,
    private val params: JsMailParams,
) : DocumentSharingController {
    /**
     * The activity that started the share also serves as the context the sharing controller asks
     * for.
     */
    override fun getContext(): Context = activity

    override fun onDocumentPrepared(shareUri: Uri) {
        // The recipient lists become arrays because the email extras are read as String arrays.
        // The read-grant flag lets whichever app is picked open the Uri in EXTRA_STREAM.
        val mail = Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_EMAIL, params.to.toTypedArray())
            .putExtra(Intent.EXTRA_CC, params.cc.toTypedArray())
            .putExtra(Intent.EXTRA_BCC, params.bcc.toTypedArray())
            .putExtra(Intent.EXTRA_SUBJECT, params.subject)
            .putExtra(Intent.EXTRA_TEXT, params.message)
            .putExtra(Intent.EXTRA_STREAM, shareUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A null title leaves the chooser's heading to the system default.
        activity.startActivity(Intent.createChooser(mail, null))
    }
}
