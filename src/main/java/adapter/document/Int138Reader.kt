/*
 * Returns the Int at table.a plus table.a(138) in table.b, or 0 when table.a(138) is 0.
 */
package adapter.document

class Int138Reader(val propertyMap: FlatbuffersActionMap) : () -> Int {
  override fun invoke(): Int {
    val table = propertyMap.host
    val offset = table.a(138)
    return if (offset != 0) {
      table.b.getInt(offset + table.a)
    } else {
      0
    }
  }
}
