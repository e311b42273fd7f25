/*
 * Result of a capture that produced a temporary image Uri. Equality and hash depend only on that
 * Uri, because the intent flags are the same for every instance.
 */
package app.annotation.layout

import android.net.Uri

// The intent flags of a successful capture are always 67.
internal class CaptureSuccess(val tempImageUri: Uri) : CameraResult(67) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CaptureSuccess) {
            return false
        }
        return tempImageUri == other.tempImageUri
    }

    override fun hashCode(): Int = tempImageUri.hashCode() + 67.hashCode() * 31

    override fun toString(): String = "Success(intentFlags=67, tempImageUri=$tempImageUri)"
}
