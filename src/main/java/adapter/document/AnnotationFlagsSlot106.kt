/*
 * Reads slot 106 of the host table as a Long and turns its bits into an EnumSet of
 * AnnotationFlags.
 */
package adapter.document

import bridge.FlatBufferConverters
import com.pspdfkit.annotations.AnnotationFlags
import java.util.EnumSet

/**
 * Getter for the annotation flags (slot 106, EnumSet)
 */
internal class AnnotationFlagsSlot106(
  private val annotation: FlatbuffersActionMap
) : () -> EnumSet<AnnotationFlags> {
  override fun invoke(): EnumSet<AnnotationFlags> {
    val table = annotation.host
    val offset = table.a(106)
    // A zero result for the slot gives 0L instead of reading the buffer.
    val long = offset.takeIf { it != 0 }?.let { table.b.getLong(it + table.a) } ?: 0L
    return FlatBufferConverters.enumSetFromBits(long, AnnotationFlags::class.java, null)
  }
}
