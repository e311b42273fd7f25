/*
 * Returns the raw byte at table slot 66, or 0 when the field is absent.
 */
package adapter.document

internal class ByteFlagReader(private val owner: FlatbuffersActionMap): Function0<Byte> {
  override operator fun invoke(): Byte {
    return (owner.table.let {
      val o = it.__offset(66)
      if (o != 0) it.bb.get(o + it.position) else 0
    })
  }
}
