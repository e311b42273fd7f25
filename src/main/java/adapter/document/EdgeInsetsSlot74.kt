/*
 * Reads slot 74 as four consecutive floats and builds EdgeInsets from them, returning null when
 * the slot reads zero.
 */
package adapter.document

import com.pspdfkit.utils.EdgeInsets
import buffer.table.EdgeInsetsStruct

/**
 * Getter for the insets (slot 74, EdgeInsets)
 */
internal class EdgeInsetsSlot74(
  private val annotation: FlatbuffersActionMap
) : () -> EdgeInsets? {
  override fun invoke(): EdgeInsets? {
    val table = annotation.host
    val offset = table.a(74)
    return offset.takeIf { it != 0 }
      ?.let { EdgeInsetsStruct().also { struct -> struct.a(it + table.a, table.b) } }
      ?.let {
        // The floats at byte offsets 0, 4, 8 and 12 are passed in that order.
        EdgeInsets(
            it.b.getFloat(it.a), it.b.getFloat(it.a + 4),
            it.b.getFloat(it.a + 8), it.b.getFloat(it.a + 12)
        )
      }
  }
}
