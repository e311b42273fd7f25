/*
 * Reads the 32-bit value in the struct at table slot 34, or returns null when the field is absent.
 */
package adapter.document

import buffer.table.ColorTable

internal class OptionalUnsignedIntReader(private val owner: FlatbuffersActionMap):
        Function0<Int?> {
  override operator fun invoke(): Int? {
    val color = (owner.table.let {
      val o = it.__offset(34)
      if (o != 0) {
        var obj = ColorTable()
        obj.__init(
            it.position + o,
            it.bb)
        obj
      } else {
        null
      }
    })

      return color?.let {
          // Masking and then narrowing keep the same bits, so 0xFFFF0000 comes back as -65536.
          it.bb.getInt(it.position).toLong().and(0xffffffffL).toInt()
      }
    }
}
