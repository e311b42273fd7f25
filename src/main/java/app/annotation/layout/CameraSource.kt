package app.annotation.layout

import android.net.Uri

/** Prepares taking a picture with the device camera into a file that the caller creates. */
interface CameraSource {
    fun hasCamera(): Boolean

    fun prepareCapture(imageFileCreator: () -> Uri?): CameraResult
}
