package adapter.document

/**
 * Getter for the sound's channel count (slot 72, Int)
 */
internal class Slot10002(
  private val annotation: FlatbuffersActionMap
) : () -> Int {
  override fun invoke(): Int {
    val table = annotation.host
    val offset = table.a(72)
    // An absent field reads as 0.
    return offset.takeIf { it != 0 }?.let { table.b.getInt(it + table.a) } ?: 0
  }
}
