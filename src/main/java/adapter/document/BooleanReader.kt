/*
 * Reads the byte flag at table slot 116; an absent field or a zero byte gives false.
 */
package adapter.document

internal class BooleanReader(private val owner: FlatbuffersActionMap): Function0<Boolean> {
  override operator fun invoke(): Boolean {
    return (owner.table.let {
      val o = it.__offset(116)
      o != 0 && it.bb.get(o + it.position).toInt() != 0
    })
  }
}
