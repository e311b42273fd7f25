package adapter.document

/**
 * Getter for the signature flag of ink and stamp annotations (slot 44, Boolean)
 */
internal class Slot2000(
  private val annotation: FlatbuffersActionMap
) : () -> Boolean {
  override fun invoke(): Boolean {
    val table = annotation.host
    val offset = table.a(44)
    // Any nonzero byte reads true; an absent field reads false.
    return offset.takeIf { it != 0 }?.let { table.b.get(it + table.a) != 0.toByte() } == true
  }
}
