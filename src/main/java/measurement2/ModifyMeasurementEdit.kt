/*
 * Undo record for a change: configuration holds the original and modifiedConfiguration holds the
 * new value.
 */
package measurement2

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration

class ModifyMeasurementEdit(
    originalConfiguration: MeasurementValueConfiguration,
    val modifiedConfiguration: MeasurementValueConfiguration
) : MeasurementConfigHolder(originalConfiguration)
