package measurement2

/**
 * Hears of changes to the shared measurement state; what it hears depends on the sub-interface it
 * implements, such as [MeasurementConfigurationListener].
 */
interface MeasurementListener
