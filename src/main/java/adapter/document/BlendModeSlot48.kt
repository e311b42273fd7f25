package adapter.document

import com.pspdfkit.annotations.BlendMode

/**
 * Getter for the blend mode (slot 48, enum stored as short)
 */
internal class BlendModeSlot48(
  private val annotation: FlatbuffersActionMap
) : () -> BlendMode {
  override fun invoke(): BlendMode {
    val table = annotation.host
    val offset = table.a(48)
    val value: Short = offset.takeIf { it != 0 }?.let { table.b.getShort(it + table.a) } ?: 0
    // The stored short is the ordinal index; an absent field reads 0, the first constant.
    return value.let { BlendMode.values()[it.toInt()] }
  }
}
