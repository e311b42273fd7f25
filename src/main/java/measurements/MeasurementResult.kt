package measurements

/**
 * A measured value in the scale's unit (squared for areas) and its label text.
 */
data class MeasurementResult(val formattedValue: String, val value: Float)
