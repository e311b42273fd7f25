/*
 * Returns slot 108 of the host table as a String, or null when the slot's lookup yields zero.
 */
package adapter.document

/**
 * Getter for slot 108 (StringRef)
 */
internal class ObjectSlot108(
  private val annotation: FlatbuffersActionMap
) : () -> String? {
  override fun invoke(): String? {
    val table = annotation.host
    val offset = table.a(108)
    return offset.takeIf { it != 0 }?.let { table.b(it + table.a) }
  }
}
