package icons

import android.net.Uri

/** Receives the image an [IconRequestManager] request got. */
fun interface IconRequestListener {
    fun onIconPicked(source: Uri)
}
