/*
 * Reads slot 148 as a single byte and returns true for any nonzero byte, and false when the slot
 * reads zero.
 */
package adapter.document

/**
 * Getter for slot 148 (Boolean)
 */
internal class BooleanSlot148(
  private val annotation: FlatbuffersActionMap
) : () -> Boolean {
  override fun invoke(): Boolean {
    val table = annotation.host
    val offset = table.a(148)
    return offset.takeIf { it != 0 }?.let { table.b.get(it + table.a) != 0.toByte() } == true
  }
}
