/*
 * Reads slot 50 as a vector of ints; an absent or zero-length vector gives null, not an empty
 * list.
 */
package adapter.document

/**
 * Getter for slot 50 (IntListNullable)
 */
internal class IntListSlot50(
  private val annotation: FlatbuffersActionMap
) : () -> List<Int>? {
  override fun invoke(): List<Int>? {
    val table = annotation.host
    val offset = table.a(50)
    val length = offset.takeIf { it != 0 }?.let { table.d(it) } ?: 0
    return (0 until length)
      .takeIf { it.any() }
      ?.map { index ->
        val vectorOffset = table.a(50)
        // Elements are 4 bytes apart, so index 2 is read 8 bytes past the base.
        vectorOffset.takeIf { it != 0 }
          ?.let { table.b.getInt(index * 4 + table.c(it)) }
          ?: 0
      }
  }
}
