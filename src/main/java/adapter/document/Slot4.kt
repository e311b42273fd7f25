package adapter.document

import com.pspdfkit.annotations.AnnotationType

/**
 * Getter for the annotation type (slot 4, enum stored as short)
 */
internal class Slot4(
  private val annotation: FlatbuffersActionMap
) : () -> AnnotationType {
  override fun invoke(): AnnotationType {
    val table = annotation.host
    val offset = table.a(4)
    // The stored short is the ordinal; an absent field reads 0, the first constant.
    val value: Short = offset.takeIf { it != 0 }?.let { table.b.getShort(it + table.a) } ?: 0
    return AnnotationType.values()[value.toInt()]
  }
}
