package measurement

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import measurement2.MeasurementListener

/**
 * The measurement value configuration currently in use by the measurement tools, shared by all
 * documents, and the one listener told when it changes.
 */
object MeasurementState {
    @JvmStatic
    var currentConfiguration: MeasurementValueConfiguration? = null

    @JvmStatic
    var listener: MeasurementListener? = null
}
