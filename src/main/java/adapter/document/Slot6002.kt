package adapter.document

/**
 * Getter for the stamp subtitle (slot 60, StringRef)
 */
internal class Slot6002(
  private val annotation: FlatbuffersActionMap
) : () -> String? {
  override fun invoke(): String? {
    val table = annotation.host
    val offset = table.a(60)
    // A zero offset means the string is absent, so null is returned.
    return offset.takeIf { it != 0 }?.let { table.b(it + table.a) }
  }
}
