package app.editor

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.permission.PermissionRequestHandler
import io.reactivex.rxjava3.subjects.MaybeSubject

/**
 * Lets the user pick a document for the page editor: shows a [DocumentPickerFragment] whose result
 * [UriResultHandler] routes into [maybeSubject], asking for permissionRequest's permissions first
 * where the picked document needs them.
 */
class UriPickerHost(
    val activity: FragmentActivity,
    val permissionRequest: PermissionRequestHandler,
) {
    val maybeSubject: MaybeSubject<Uri?> = MaybeSubject.create()

    /** Emits the picked Uri, or completes empty when the user backs out. */
    fun pickDocument(mimeType: String?, intentAction: String): MaybeSubject<Uri?> {
        val fragment = DocumentPickerFragment()
        fragment.mimeType = mimeType
        fragment.intentAction = intentAction
        fragment.callback = UriResultHandler(this)
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commit()
        return maybeSubject
    }

    companion object {
        const val TAG = "app.editor.DocumentPickerFragment"
    }
}
