/*
 * Reads the struct at table slot 104 as a Date, or returns null when the field is absent.
 */
package adapter.document

import buffer.table.DateStruct
import java.util.Date

internal class CreationDateReader(private val owner: FlatbuffersActionMap): Function0<Date?> {
  override operator fun invoke(): Date? {
    return (owner.table.let {
      val o = it.__offset(104)
      if (o != 0) {
        var obj = DateStruct()
        obj.__init(
            it.position + o,
            it.bb)
        obj
      } else {
        null
      }
    }).let {
      if (it != null) {
        // The long at the struct's start is multiplied by 1000, so 90 becomes a Date 90,000 ms
        // after the epoch.
        Date(it.bb.getLong(it.position) * 1000) // Convert sec to millis
      } else {
        null
      }
    }
  }
}
