/*
 * Reads slot 144 as a struct holding one 32-bit int, or returns null when the slot reads zero.
 */
package adapter.document

import buffer.table.ColorTable

/**
 * Getter for slot 144 (IntUnsigned)
 */
internal class UnsignedIntSlot144(
  private val annotation: FlatbuffersActionMap
) : () -> Int? {
  override fun invoke(): Int? {
    val table = annotation.host
    val offset = table.a(144)
    // The unsigned round trip keeps the bits, so 0xFFFFFFFF comes back as -1.
    return offset.takeIf { it != 0 }
      ?.let { ColorTable().also { struct -> struct.a(it + table.a, table.b) } }
      ?.let { it.b.getInt(it.a).toUInt().toInt() }
  }
}
