/*
 * Turns the precision struct at table slot 152 into a MeasurementPrecision. It returns null when
 * the field is absent and throws IllegalArgumentException for any unknown type or value.
 */
package adapter.document

import com.pspdfkit.annotations.measurements.MeasurementPrecision
import buffer.table.PrecisionStruct

internal class MeasurementPrecisionReader(private val owner: FlatbuffersActionMap): Function0<MeasurementPrecision?> {
  override operator fun invoke(): MeasurementPrecision? {
    val value = (let {      val o = owner.table.__offset(152)
      if (o != 0) {
        var obj = PrecisionStruct()
        obj.__init(
            owner.table.position + o,
            owner.table.bb)
        obj
      } else {
        null
      }
    })

    if (value != null) {
      // Precision type: 0 is decimal, 1 is fractional
      return when (value.bb.getShort(value.position + 4).toInt()) {
        0 -> {
          // For decimal precision, the value counts digits after the point, so 2 gives TWO_DP.
          when (value.bb.getInt(value.position)) {
            0 -> MeasurementPrecision.WHOLE
            1 -> MeasurementPrecision.ONE_DP
            2 -> MeasurementPrecision.TWO_DP
            3 -> MeasurementPrecision.THREE_DP
            4 -> MeasurementPrecision.FOUR_DP
            else -> throw IllegalArgumentException("Received invalid decimal measurement precision " + value)
          }        }
        1 -> {
          // For fractional precision, the value is the inch denominator, so 8 gives EIGHTHS_INCH
          // and 3 throws.
          when (value.bb.getInt(value.position)) {
            1 -> MeasurementPrecision.WHOLE_INCH
            2 -> MeasurementPrecision.HALVES_INCH
            4 -> MeasurementPrecision.QUARTERS_INCH
            8 -> MeasurementPrecision.EIGHTHS_INCH
            16 -> MeasurementPrecision.SIXTEENTHS_INCH
            else -> throw IllegalArgumentException("Received invalid fraction measurement precision " + value)
          }        }
        else -> throw IllegalArgumentException("Received invalid measurement precision type" + value)
      }
    }
    
    // This is reached only when the field is absent.
    return null
  }
}
