/*
 * Reads the long at table slot 10 and keeps only its low 32 bits; an absent field reads as 0.
 */
package adapter.document

internal class LongToIntReader(private val owner: FlatbuffersActionMap): Function0<Int> {
  override operator fun invoke(): Int {
    return (owner.table.let {
      val o = it.__offset(10)
      if (o != 0) it.bb.getLong(o + it.position) else 0L
    }).toInt()
  }
}
