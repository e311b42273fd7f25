/*
 * Reads the short at table slot 52 and returns the BorderStyle constant with that ordinal, using
 * ordinal 0 when the field is absent.
 */
package adapter.document

import com.pspdfkit.annotations.BorderStyle

internal class BorderStyleReader(private val owner: FlatbuffersActionMap): Function0<BorderStyle> {
  override operator fun invoke(): BorderStyle {
    return (let {
      val o = owner.table.__offset(52)
      if (o != 0) {
        owner.table.bb.getShort(o + owner.table.position)
      } else {
        0.toShort()
      }
    }).let {
      BorderStyle::class.java.enumConstants[it.toInt()]
    }
  }
}
