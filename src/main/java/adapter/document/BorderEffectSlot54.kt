package adapter.document

import com.pspdfkit.annotations.BorderEffect

/**
 * Getter for the border effect (slot 54, enum stored as short)
 */
internal class BorderEffectSlot54(
  private val annotation: FlatbuffersActionMap
) : () -> BorderEffect {
  override fun invoke(): BorderEffect {
    val table = annotation.host
    val offset = table.a(54)
    val value: Short = offset.takeIf { it != 0 }?.let { table.b.getShort(it + table.a) } ?: 0
    // The stored short indexes the enum directly; an absent field gives 0, the first BorderEffect
    // constant.
    return value.let { BorderEffect.values()[it.toInt()] }
  }
}
