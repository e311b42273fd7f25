/*
 * Returns the Int stored at table slot 130, or 0 when the field is absent.
 */
package adapter.document

internal class IntReader(private val owner: FlatbuffersActionMap): Function0<Int> {
  override operator fun invoke(): Int {
    return (let {
      val o = owner.table.__offset(130)
      if (o != 0) owner.table.bb.getInt(o + owner.table.position) else 0
    })
  }
}
