/*
 * Returns what table.b gives for table.a plus table.a(32), or null when table.a(32) is 0.
 */
package adapter.document

class Object32Reader(val propertyMap: FlatbuffersActionMap) : () -> String? {
  override fun invoke(): String? {
    val table = propertyMap.host
    val offset = table.a(32)
    return if (offset != 0) {
      table.b(offset + table.a)
    } else {
      null
    }
  }
}
