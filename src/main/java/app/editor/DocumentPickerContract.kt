package app.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the system document picker for one openable document of mimeType (any type when null),
 * starting at initialUri; the result is the picked Uri, or null when the user backs out.
 */
class DocumentPickerContract(
    private val initialUri: Uri,
    private val mimeType: String?,
    private val intentAction: String,
) : ActivityResultContract<Unit, Uri?>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(intentAction)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(mimeType ?: "*/*")
            .putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
