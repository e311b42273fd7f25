/*
 * Returns what table.b gives for table.a plus table.a(136), or null when table.a(136) is 0.
 */
package adapter.document

class Object136Reader(val propertyMap: FlatbuffersActionMap) : () -> String? {
  override fun invoke(): String? {
    val table = propertyMap.host
    val offset = table.a(136)
    return if (offset != 0) {
      table.b(offset + table.a)
    } else {
      null
    }
  }
}
