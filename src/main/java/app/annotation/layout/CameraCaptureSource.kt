/*
 * Reports whether the device has any camera and prepares a capture. The file creator is called
 * only when a camera exists, and its Uri is returned as CaptureSuccess; otherwise the result is
 * CameraUnavailable or FileCreationFailed.
 */
package app.annotation.layout

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

internal class CameraCaptureSource(private val context: Context) : CameraSource {

    override fun hasCamera() = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    override fun prepareCapture(imageFileCreator: () -> Uri?): CameraResult {
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return CameraUnavailable
        }
        val imageUri = imageFileCreator() ?: return FileCreationFailed.INSTANCE
        return CaptureSuccess(imageUri)
    }
}
