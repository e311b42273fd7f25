/*
 * Undo record for a deleted configuration: undo adds it back and redo removes it again.
 */
package measurement2

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration

class DeleteMeasurementEdit(deletedConfiguration: MeasurementValueConfiguration) :
    MeasurementConfigHolder(deletedConfiguration)
