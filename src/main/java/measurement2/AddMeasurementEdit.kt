/*
 * Undo record for an added configuration: undo removes it and redo adds it again.
 */
package measurement2

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration

class AddMeasurementEdit(addedConfiguration: MeasurementValueConfiguration) :
    MeasurementConfigHolder(addedConfiguration)
