/*
 * Reads the inline struct at table slot 20 and converts it to a RectF through
 * FlatBufferConverters.unpackRectF.
 */
package adapter.document

import android.graphics.RectF
import bridge.FlatBufferConverters
import buffer.table.StructView

internal class AppearanceReader(private val owner: FlatbuffersActionMap): Function0<RectF?> {
  override operator fun invoke(): RectF? {
    return (owner.table.let {
      val o = it.__offset(20)
      // A zero offset means the field is absent, so null goes to the converter.
      if (o != 0) {
        var obj = StructView()
        obj.__init(
          it.position + o,
          it.bb)
        obj
      } else {
        null
      }
    }).let(FlatBufferConverters::unpackRectF)
  }
}
