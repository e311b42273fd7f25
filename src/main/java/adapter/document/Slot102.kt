package adapter.document

import com.pspdfkit.annotations.LineEndType

/**
 * Getter for the line ends (slot 30, two shorts in a vector: start, end)
 */
internal class Slot102(
  private val annotation: FlatbuffersActionMap
) : () -> Pair<LineEndType, LineEndType>? {
  override fun invoke(): Pair<LineEndType, LineEndType>? {
    val table = annotation.host
    val offset = table.a(30)
    // Absent or short vectors give null.
    if (offset == 0 || table.d(offset) < 2) return null
    val start = table.c(offset)
    return Pair(
      LineEndType.values()[table.b.getShort(start).toInt()],
      LineEndType.values()[table.b.getShort(start + 2).toInt()],
    )
  }
}
