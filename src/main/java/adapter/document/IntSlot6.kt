/*
 * Reads slot 6 of the host table as an Int, returning 0 when the slot's lookup yields zero.
 */
package adapter.document

/**
 * Getter for slot 6 (Int)
 */
internal class IntSlot6(
  private val annotation: FlatbuffersActionMap
) : () -> Int {
  override fun invoke(): Int {
    val table = annotation.host
    val offset = table.a(6)
    return offset.takeIf { it != 0 }?.let { table.b.getInt(it + table.a) } ?: 0
  }
}
