/*
 * Returns the byte at table.a plus table.a(114), widened to a signed Int, or 0 when table.a(114)
 * is 0.
 */
package adapter.document

class Int114Reader(val propertyMap: FlatbuffersActionMap) : () -> Int {
  override fun invoke(): Int {
    val table = propertyMap.host
    val offset = table.a(114)
    return if (offset != 0) {
      table.b.get(offset + table.a).toInt()
    } else {
      0
    }
  }
}
