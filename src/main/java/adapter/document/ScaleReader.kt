/*
 * Builds a Scale from the struct at table slot 150, or returns null when the field is absent.
 */
package adapter.document

import com.pspdfkit.annotations.measurements.Scale
import buffer.table.PointArrayTable

internal class ScaleReader(private val owner: FlatbuffersActionMap): Function0<Scale?> {
  override operator fun invoke(): Scale? {
    val point = (owner.table.let {
      val o = it.__offset(150)
      if (o != 0) {
        var obj = PointArrayTable()
        obj.__init(
            it.position + o,
            it.bb)
        obj
      } else {
        null
      }
    })

        return point?.let {
            // The struct holds the unit-from ordinal short at 0, the unit-to ordinal short at 2,
            // the from float at 4 and the to float at 8.
            Scale(
                it.bb.getFloat(it.position + 4),
                Scale.UnitFrom::class.java.enumConstants[it.bb.getShort(it.position).toInt()],
                it.bb.getFloat(it.position + 8),
                Scale.UnitTo::class.java.enumConstants[it.bb.getShort(it.position + 2).toInt()]
            )
        }
    }
}
