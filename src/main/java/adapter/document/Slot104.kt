package adapter.document

import android.graphics.PointF

/**
 * Getter for the line's start and end point (slot 40, two point structs in a vector)
 */
internal class Slot104(
  private val annotation: FlatbuffersActionMap
) : () -> Pair<PointF, PointF>? {
  override fun invoke(): Pair<PointF, PointF>? {
    val table = annotation.host
    val offset = table.a(40)
    // Absent or short vectors give null.
    if (offset == 0 || table.d(offset) < 2) return null
    val start = table.c(offset)
    // Each point is two floats, 8 bytes.
    return Pair(
      PointF(table.b.getFloat(start), table.b.getFloat(start + 4)),
      PointF(table.b.getFloat(start + 8), table.b.getFloat(start + 12)),
    )
  }
}
