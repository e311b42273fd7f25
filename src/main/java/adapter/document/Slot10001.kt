package adapter.document

/**
 * Getter for the sound's sample rate (slot 70, Int)
 */
internal class Slot10001(
  private val annotation: FlatbuffersActionMap
) : () -> Int {
  override fun invoke(): Int {
    val table = annotation.host
    val offset = table.a(70)
    // An absent field reads as 0.
    return offset.takeIf { it != 0 }?.let { table.b.getInt(it + table.a) } ?: 0
  }
}
