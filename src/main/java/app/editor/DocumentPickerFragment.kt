/*
 * Opens the system document picker once, when the fragment is first created, and passes the result
 * through the companion's handleResult. That method media-scans the picked URI, hands it to
 * callback, and then removes the fragment from its parent fragment manager. If the result arrives
 * while the fragment is not resumed, removal is deferred through pendingRemoval until onResume.
 * mimeType and intentAction must be set before onCreate, because the contract reads them there.
 */
package app.editor

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

import app.annotation.layout.MediaScanner

/** Fragment that launches the system document picker and passes the picked URI to [callback]. */
class DocumentPickerFragment : Fragment() {
    /**
     * Set only by handleResult when the fragment is not resumed, and cleared in onResume, which
     * then performs the removal.
     */
    private var pendingRemoval = false
    val initialUri: Uri
    var mimeType: String? = null
    var intentAction = Intent.ACTION_OPEN_DOCUMENT
    private lateinit var launcher: ActivityResultLauncher<Unit>
    var callback: ((Uri?) -> Unit)? = null

    companion object {
        const val DEFAULT_REQUEST_CODE = 0

        fun handleResult(fragment: DocumentPickerFragment, saveUri: Uri?) {
            MediaScanner.scanFiles(fragment.context, listOf(saveUri), false)
            fragment.callback?.invoke(saveUri)

            // Outside the resumed state no transaction is committed here; the removal waits for
            // onResume instead.
            if (fragment.isResumed) {
                if (fragment.isAdded) {
                    fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()
                }
            } else {
                fragment.pendingRemoval = true
            }
        }
    }

    /**
     * initialUri is fixed at construction and points at the public Documents directory.
     */
    init {
        @Suppress("DEPRECATION")
        initialUri = Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The contract takes the current field values, so later changes to mimeType or
        // intentAction do not reach this launcher.
        launcher = registerForActivityResult(DocumentPickerContract(initialUri, mimeType, intentAction)) {
            handleResult(this, it)
        }
        // The picker opens once; a fragment recreated with saved state waits for that picker's result.
        if (savedInstanceState == null) {
            launcher.launch(Unit)
        }
    }

    override fun onResume() {
        super.onResume()

        if (pendingRemoval) {
            pendingRemoval = false
            if (isAdded) {
                parentFragmentManager.beginTransaction().remove(this).commit()
            }
        }
    }
}
