/*
 * Emits the stored URI once the permission request answers, whatever the granted flag.
 */
package app.editor

import android.net.Uri

import io.reactivex.rxjava3.subjects.MaybeSubject

internal class UriSuccessCallback(private val subject: MaybeSubject<Uri?>, private val uri: Uri) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        subject.onSuccess(uri)
    }
}
