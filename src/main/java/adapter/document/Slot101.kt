package adapter.document

/**
 * Getter for the line width (slot 26, Float)
 */
internal class Slot101(
  private val annotation: FlatbuffersActionMap
) : () -> Float {
  override fun invoke(): Float {
    val table = annotation.host
    val offset = table.a(26)
    // An absent field reads as 0.0f.
    return offset.takeIf { it != 0 }?.let { table.b.getFloat(it + table.a) } ?: 0f
  }
}
