package app.annotation.layout

import android.content.ContentResolver
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri

/** Tells the media store about written files and turns file URIs into paths. */
object MediaScanner {
    /** Scans the files behind the `file:` URIs so that other apps see them; other URIs are skipped. */
    @JvmStatic
    fun scanFiles(context: Context?, uris: List<Uri?>, notifyOnly: Boolean) {
        if (context == null) return
        val paths = uris.mapNotNull { uri -> uri?.let { getFilePathFromUri(context, it) } }
        if (paths.isNotEmpty()) {
            MediaScannerConnection.scanFile(context, paths.toTypedArray(), null, null)
        }
    }

    /** The file system path of a `file:` URI, or null for any other URI. */
    @JvmStatic
    fun getFilePathFromUri(context: Context, uri: Uri?): String? =
        if (uri != null && ContentResolver.SCHEME_FILE == uri.scheme) uri.path else null
}
