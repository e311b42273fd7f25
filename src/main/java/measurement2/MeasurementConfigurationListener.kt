package measurement2

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration

/** Told when the current measurement configuration changes; null once it is reset. */
fun interface MeasurementConfigurationListener : MeasurementListener {
    fun onConfigurationChanged(configuration: MeasurementValueConfiguration?)
}
