/*
 * Reads slot 82 of the host table as a raw byte, returning 0 when the slot's lookup yields zero.
 */
package adapter.document

/**
 * Getter for slot 82 (Byte)
 */
internal class ByteSlot82(
  private val annotation: FlatbuffersActionMap
) : () -> Byte {
  override fun invoke(): Byte {
    val table = annotation.host
    val offset = table.a(82)
    return offset.takeIf { it != 0 }?.let { table.b.get(it + table.a) } ?: 0
  }
}
