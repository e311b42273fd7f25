/*
 * Reads slot 22 as a vector of 32-byte structs of eight floats each and maps them, in order, to
 * RectF8, so an absent slot gives an empty list.
 */
package adapter.document

import geometry.RectF8
import buffer.table.RectStruct

/**
 * Getter for slot 22 (list of eight-float structs)
 */
internal class RectListSlot22(
  private val annotation: FlatbuffersActionMap
) : () -> List<RectF8> {
  override fun invoke(): List<RectF8> {
    val table = annotation.host
    val offset = table.a(22)
    val length = offset.takeIf { it != 0 }?.let { table.d(it) } ?: 0
    return (0 until length)
      .mapNotNull { index ->
        val vectorOffset = table.a(22)
        val struct = vectorOffset.takeIf { it != 0 }?.let {
          // Structs sit 32 bytes apart, so index 2 starts 64 bytes past the base.
          RectStruct().also { obj -> obj.a(index * 32 + table.c(it), table.b) }
        }
        struct?.let {
          /**
           * The floats at offsets 0 to 28 go to RectF8 in stored order.
           */
          RectF8(
            it.b.getFloat(it.a), it.b.getFloat(it.a + 4),
            it.b.getFloat(it.a + 8), it.b.getFloat(it.a + 12),
            it.b.getFloat(it.a + 16), it.b.getFloat(it.a + 20),
            it.b.getFloat(it.a + 24), it.b.getFloat(it.a + 28)
          )
        }
      }
  }
}
