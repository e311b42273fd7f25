/*
 * Reads the float struct at table slot 46, returning null when the field is absent so callers can
 * tell it apart from a stored 0.0.
 */
package adapter.document

import buffer.table.FloatStruct

internal class FloatObjectReader(private val owner: FlatbuffersActionMap): Function0<Float?> {
  override operator fun invoke(): Float? {
    return (owner.table.let {
      val o = it.__offset(46)
      if (o != 0) {
        var obj = FloatStruct()
        obj.__init(
            it.position + o,
            it.bb)
        obj
      } else {
        null
      }
    })?.let {
      it.bb.getFloat(it.position)
    }
  }
}
