/*
 * Returns the raw byte stored at table slot 68; an absent field reads as zero instead of null.
 */
package adapter.document

internal class ByteReader(private val owner: FlatbuffersActionMap): Function0<Byte> {
  override operator fun invoke(): Byte {
    return (let {
      val o = owner.table.__offset(68)
      if (o != 0) {
        owner.table.bb.get(o + owner.table.position)
      } else {
        0.toByte()
      }
    })
  }
}
