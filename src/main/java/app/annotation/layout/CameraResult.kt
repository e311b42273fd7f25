package app.annotation.layout

/** The outcome of [CameraSource.prepareCapture]; [intentFlags] go on the capture intent. */
abstract class CameraResult(val intentFlags: Int)

/** The device has no camera. */
object CameraUnavailable : CameraResult(0) {
    override fun toString(): String = "CameraUnavailable"
}
