/*
 * Settles the host's MaybeSubject from a picked URI. A null URI completes it empty. Without scoped
 * storage, a URI from one of three document-provider authorities first goes through a permission
 * request. Any other URI is emitted directly.
 */
package app.editor

import android.net.Uri

import app.annotation.layout.DeviceCapabilities
import app.annotation.layout.ViewUtils
import app.permission.PermissionChecker
import app.permission.PermissionRequest

internal class UriResultHandler(private val host: UriPickerHost) : (Uri?) -> Unit {
    override fun invoke(value: Uri?) {
        val subject = host.maybeSubject
        // A cancelled pick arrives as null, so the Maybe ends with no value.
        if (value == null) {
            subject.onComplete()
        } else if (!DeviceCapabilities.hasScopedStorage() && ("com.android.externalstorage.documents" == value.authority || "com.android.providers.downloads.documents" == value.authority || "com.android.providers.media.documents" == value.authority)) {
            // Document provider URIs go through a permission request before they are delivered.
            (host.permissionRequest as PermissionRequest).requestPermissions(host.activity, ViewUtils.getFragmentManager(host.activity)!!, PermissionChecker(host.activity), UriSuccessCallback(subject, value))
        } else {
            subject.onSuccess(value)
        }
    }
}
