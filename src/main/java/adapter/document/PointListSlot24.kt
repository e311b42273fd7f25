/*
 * Reads slot 24 as a vector of two-float structs and maps each one to a PointF, so an absent slot
 * gives an empty list.
 */
package adapter.document

import android.graphics.PointF
import buffer.table.PointStruct

/**
 * Getter for slot 24 (PointListNonNull)
 */
internal class PointListSlot24(
  private val annotation: FlatbuffersActionMap
) : () -> List<PointF> {
  override fun invoke(): List<PointF> {
    val table = annotation.host
    val offset = table.a(24)
    val length = offset.takeIf { it != 0 }?.let { table.d(it) } ?: 0
    return (0 until length)
      .map { index ->
        val vectorOffset = table.a(24)
        // Structs sit 8 bytes apart, so index 3 starts 24 bytes past the base.
        val struct = vectorOffset.takeIf { it != 0 }?.let {
          PointStruct().also { obj -> obj.a(index * 8 + table.c(it), table.b) }
        }
        struct!!.let { PointF(it.b.getFloat(it.a), it.b.getFloat(it.a + 4)) }
      }
  }
}
