/*
 * Returns the intent string stored in the host table, or null when that field is missing.
 */
package adapter.document

/**
 * Getter for the intent (slot 16, StringRef)
 */
internal class Slot100(
  private val annotation: FlatbuffersActionMap
) : () -> String? {
  override fun invoke(): String? {
    val table = annotation.host
    val offset = table.a(16)
    // A zero offset means the field is absent, so null is returned without reading.
    return offset.takeIf { it != 0 }?.let { table.b(it + table.a) }
  }
}
